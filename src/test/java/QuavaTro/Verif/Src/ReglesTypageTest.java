/*
 * Unit tests of ReglesTypage's three rules. The assignment rule is read through getOk and
 * getConv2, the operator rules through getOk and getTypeRes. The tests fix which type pairs are
 * accepted, when the right side needs a real conversion, what type each operation yields, and that
 * node kinds outside a rule throw ErreurReglesTypage.
 */
package QuavaTro.Verif.Src;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import QuavaTro.Global.Src.Noeud;
import QuavaTro.Global.Src.Type;

import org.junit.jupiter.api.Test;

class ReglesTypageTest {

	/**
	 * A 1..3 interval used as an integer operand and as an index; reels is an array of Real
	 * indexed by it.
	 */
	private final Type petit = Type.creationInterval(1, 3);
	private final Type reels = Type.creationArray(petit, Type.Real);

	@Test
	void affectCompatible() {
		// An interval assigned to Real is accepted with conversion of the right side; assigned to
		// Integer it needs none, both being intervals.
		ResultatAffectCompatible r = ReglesTypage.affectCompatible(Type.Real, petit);
		assertTrue(r.getOk() && r.getConv2());
		r = ReglesTypage.affectCompatible(Type.Integer, petit);
		assertTrue(r.getOk() && !r.getConv2());
		// Real cannot go into an interval, nor an interval into Boolean.
		assertFalse(ReglesTypage.affectCompatible(petit, Type.Real).getOk());
		assertFalse(ReglesTypage.affectCompatible(Type.Boolean, petit).getOk());
		// Tableaux : mêmes bornes d'indice, éléments compatibles
		r = ReglesTypage.affectCompatible(reels, Type.creationArray(Type.creationInterval(1, 3), Type.Integer));
		assertTrue(r.getOk() && r.getConv2());
		// Index 0..3 against 1..3 is refused even though both elements are Real.
		assertFalse(ReglesTypage.affectCompatible(reels, Type.creationArray(Type.creationInterval(0, 3), Type.Real)).getOk());
		// String has no assignment rule: the call throws instead of returning a refusal.
		assertThrows(ErreurReglesTypage.class, () -> ReglesTypage.affectCompatible(Type.String, Type.String));
	}

	@Test
	void binaireCompatible() {
		// DivReel yields Real even on two intervals; Plus on two intervals yields the shared
		// Type.Integer, not petit.
		assertEquals(Type.Real, ReglesTypage.binaireCompatible(Noeud.DivReel, petit, petit).getTypeRes());
		assertEquals(Type.Integer, ReglesTypage.binaireCompatible(Noeud.Plus, petit, petit).getTypeRes());
		assertEquals(Type.Real, ReglesTypage.binaireCompatible(Noeud.Mult, petit, Type.Real).getTypeRes());
		// Comparisons accept a real beside an interval and yield Boolean.
		assertEquals(Type.Boolean, ReglesTypage.binaireCompatible(Noeud.Inf, Type.Real, petit).getTypeRes());
		assertEquals(Type.Boolean, ReglesTypage.binaireCompatible(Noeud.Ou, Type.Boolean, Type.Boolean).getTypeRes());
		assertEquals(Type.Integer, ReglesTypage.binaireCompatible(Noeud.Reste, petit, petit).getTypeRes());
		// Index is a binary rule here: array type and index type give the element type, Real.
		assertEquals(Type.Real, ReglesTypage.binaireCompatible(Noeud.Index, reels, petit).getTypeRes());
		assertFalse(ReglesTypage.binaireCompatible(Noeud.Quotient, Type.Real, petit).getOk());
		assertFalse(ReglesTypage.binaireCompatible(Noeud.Et, Type.Boolean, petit).getOk());
		// Egal on two booleans is refused.
		assertFalse(ReglesTypage.binaireCompatible(Noeud.Egal, Type.Boolean, Type.Boolean).getOk());
		assertFalse(ReglesTypage.binaireCompatible(Noeud.Moins, Type.String, petit).getOk());
		assertFalse(ReglesTypage.binaireCompatible(Noeud.Index, reels, Type.Real).getOk());
		// Non has no binary rule and throws.
		assertThrows(ErreurReglesTypage.class, () -> ReglesTypage.binaireCompatible(Noeud.Non, petit, petit));
	}

	@Test
	void unaireCompatible() {
		assertEquals(Type.Integer, ReglesTypage.unaireCompatible(Noeud.MoinsUnaire, petit).getTypeRes());
		assertEquals(Type.Real, ReglesTypage.unaireCompatible(Noeud.PlusUnaire, Type.Real).getTypeRes());
		assertEquals(Type.Boolean, ReglesTypage.unaireCompatible(Noeud.Non, Type.Boolean).getTypeRes());
		assertFalse(ReglesTypage.unaireCompatible(Noeud.Non, petit).getOk());
		assertFalse(ReglesTypage.unaireCompatible(Noeud.MoinsUnaire, Type.Boolean).getOk());
		// Plus has no unary rule and throws.
		assertThrows(ErreurReglesTypage.class, () -> ReglesTypage.unaireCompatible(Noeud.Plus, petit));
	}
}
