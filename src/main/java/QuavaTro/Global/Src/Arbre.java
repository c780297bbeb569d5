package QuavaTro.Global.Src;

/**
 * Un noeud de l'arbre abstrait. Les fils sont numérotés à partir de 1 ; une feuille Entier, Reel,
 * Chaine ou Ident porte sa valeur.
 */
public class Arbre {

	private Noeud noeud;
	/**
	 * Never null: with no children the varargs constructor receives an empty array, so getArite
	 * gives 0 and afficher's loop stops at leaves.
	 */
	private Arbre[] fils;
	private int numLigne;
	/**
	 * An Integer, Float or String on Entier, Reel, Chaine and Ident leaves, null on every other
	 * node; afficher and texte print it only when present.
	 */
	private Object valeur;
	/**
	 * Null until setDecor is called; afficher prints it only at level 1.
	 */
	private Decor decor;

	/**
	 * The factories each pass their children as separate arguments, so every node gets a fresh
	 * array of exactly its arity.
	 */
	private Arbre(Noeud noeud, Object valeur, int numLigne, Arbre... fils) {
		this.noeud = noeud;
		this.valeur = valeur;
		this.numLigne = numLigne;
		this.fils = fils;
	}

	public static Arbre creation0(Noeud noeud, int numLigne) {
		return new Arbre(noeud, null, numLigne);
	}

	public static Arbre creation1(Noeud noeud, Arbre fils1, int numLigne) {
		return new Arbre(noeud, null, numLigne, fils1);
	}

	public static Arbre creation2(Noeud noeud, Arbre fils1, Arbre fils2, int numLigne) {
		return new Arbre(noeud, null, numLigne, fils1, fils2);
	}

	public static Arbre creation3(Noeud noeud, Arbre fils1, Arbre fils2, Arbre fils3, int numLigne) {
		return new Arbre(noeud, null, numLigne, fils1, fils2, fils3);
	}

	public static Arbre creationEntier(Integer entier, int numLigne) {
		return new Arbre(Noeud.Entier, entier, numLigne);
	}

	public static Arbre creationReel(Float reel, int numLigne) {
		return new Arbre(Noeud.Reel, reel, numLigne);
	}

	/** La chaîne garde ses guillemets */
	public static Arbre creationChaine(String chaine, int numLigne) {
		return new Arbre(Noeud.Chaine, chaine, numLigne);
	}

	public static Arbre creationIdent(String nom, int numLigne) {
		return new Arbre(Noeud.Ident, nom, numLigne);
	}

	public Noeud getNoeud() {
		return noeud;
	}

	public int getNumLigne() {
		return numLigne;
	}

	public int getArite() {
		return fils.length;
	}

	/**
	 * i runs from 1 to getArite(); 0 or anything above the arity throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public Arbre getFils(int i) {
		return fils[i - 1];
	}

	/**
	 * Replaces child i in place, with the same 1-based index as getFils, so a built tree can still
	 * be rewired.
	 */
	public void setFils(int i, Arbre a) {
		fils[i - 1] = a;
	}

	public Arbre getFils1() {
		return getFils(1);
	}

	public Arbre getFils2() {
		return getFils(2);
	}

	public Arbre getFils3() {
		return getFils(3);
	}

	/**
	 * The cast suits Chaine and Ident leaves; on a node without a value it returns null, and on an
	 * Integer or Float leaf it throws ClassCastException.
	 */
	public String getChaine() {
		return (String) valeur;
	}

	/**
	 * Unboxes the Integer of an Entier leaf; on a node with no value the unboxing throws
	 * NullPointerException.
	 */
	public int getEntier() {
		return (Integer) valeur;
	}

	public void setDecor(Decor decor) {
		this.decor = decor;
	}

	/**
	 * Affiche l'arbre, un noeud par ligne, en retrait selon la profondeur ; au niveau 1 avec les
	 * décorations.
	 */
	public void afficher(int niveau) {
		afficher(niveau, "");
	}

	private void afficher(int niveau, String marge) {
		System.out.println(marge + noeud + (valeur == null ? "" : " " + valeur) + " [ligne " + numLigne + "]"
			+ (niveau == 1 && decor != null ? " {" + decor + "}" : ""));
		// Children follow their parent with three more spaces of margin; the level is passed down
		// unchanged.
		for (Arbre f : fils)
			f.afficher(niveau, marge + "   ");
	}

	/**
	 * Affiche le programme source que l'arbre représente ; au niveau 1 avec les conversions
	 * ajoutées par Verif.
	 */
	public void decompiler(int niveau) {
		// print rather than println, because the Programme text already ends with "end.\n".
		System.out.print(texte(niveau, ""));
	}

	/** marge : le retrait des déclarations ou instructions d'une liste */
	private String texte(int niveau, String marge) {
		String retrait = marge + "   ";
		switch (noeud) {
			case Programme:
				// Declarations and instructions get one step of indent while program, begin and
				// end. stay at column 0.
				return "program\n" + getFils1().texte(niveau, retrait) + "begin\n" + getFils2().texte(niveau, retrait) + "end.\n";
			case ListeDecl: case ListeInst:
				// Lists are left-recursive: fils1 is the rest of the list and fils2 its last item,
				// so items come out in source order, each on its own line with the margin and ";".
				// E.g. ListeInst(ListeInst(Vide, a), b) gives the margin, a, ";", then the margin,
				// b, ";"; a Vide rest adds nothing.
				return getFils1().texte(niveau, marge) + marge + getFils2().texte(niveau, marge) + ";\n";
			case ListeIdent: case ListeExp:
				// A Vide rest gives no leading ", ", so a list of x then y prints "x, y" with
				// commas only between items.
				return (getFils1().noeud == Noeud.Vide ? "" : getFils1().texte(niveau, marge) + ", ") + getFils2().texte(niveau, marge);
			// An empty instruction prints nothing, leaving just the ";" its list adds.
			case Vide: case Nop:
				return "";
			case Decl:
				return getFils1().texte(niveau, marge) + " : " + getFils2().texte(niveau, marge);
			case Intervalle:
				return getFils1().texte(niveau, marge) + ".." + getFils2().texte(niveau, marge);
			case Tableau:
				return "array [" + getFils1().texte(niveau, marge) + "] of " + getFils2().texte(niveau, marge);
			case Affect:
				return getFils1().texte(niveau, marge) + " := " + getFils2().texte(niveau, marge);
			case Pour:
				// fils1 is the Increment or Decrement header; the body is indented one step and
				// "end" returns to the list margin, the enclosing list adding ";".
				return "for " + getFils1().texte(niveau, marge) + " do\n" + getFils2().texte(niveau, retrait) + marge + "end";
			case Increment: case Decrement:
				// Variable, start value, then " to " or " downto " by node kind, then the bound.
				return getFils1().texte(niveau, marge) + " := " + getFils2().texte(niveau, marge)
					+ (noeud == Noeud.Increment ? " to " : " downto ") + getFils3().texte(niveau, marge);
			case TantQue:
				return "while " + getFils1().texte(niveau, marge) + " do\n" + getFils2().texte(niveau, retrait) + marge + "end";
			case Si:
				return "if " + getFils1().texte(niveau, marge) + " then\n" + getFils2().texte(niveau, retrait)
					+ (getFils3().noeud == Noeud.Vide ? "" : marge + "else\n" + getFils3().texte(niveau, retrait)) + marge + "end";
			case Ecriture:
				return "write(" + getFils1().texte(niveau, marge) + ")";
			case Lecture:
				return "read(" + getFils1().texte(niveau, marge) + ")";
			case Ligne:
				return "new_line";
			case Index:
				return getFils1().texte(niveau, marge) + "[" + getFils2().texte(niveau, marge) + "]";
			case Conversion:
				// Below level 1 the Conversion node prints only its operand, so the text reads
				// back as source; at level 1 it shows as Conversion(...).
				return niveau == 1 ? "Conversion(" + getFils1().texte(niveau, marge) + ")" : getFils1().texte(niveau, marge);
			case PlusUnaire: case MoinsUnaire: case Non:
				// Unary symbols are glued to the operand; "not " carries its own space.
				return operateur() + operande(niveau, 1);
			case Entier: case Reel: case Chaine: case Ident:
				// Leaves print their stored value as is, so a string keeps its quotes.
				return valeur.toString();
			default:
				// Every remaining kind is printed as a binary operation, both operands around the
				// spaced symbol, e.g. "(-(a + 1)) * b".
				return operande(niveau, 1) + " " + operateur() + " " + operande(niveau, 2);
		}
	}

	/** Un opérande qui est lui-même une opération est mis entre parenthèses */
	private String operande(int niveau, int i) {
		Arbre f = getFils(i);
		// Only children that have an operator symbol are parenthesised, so leaves, indexes and
		// conversions stay bare. E.g. MoinsUnaire over Plus gives "-(a + 1)", and under Mult that
		// becomes "(-(a + 1)) * b". Operands are printed with an empty margin.
		return f.operateur() == null ? f.texte(niveau, "") : "(" + f.texte(niveau, "") + ")";
	}

	/** Le symbole source d'une opération, null pour les autres noeuds */
	private String operateur() {
		// PlusUnaire and MoinsUnaire share the binary signs; a non-null result is what makes
		// operande add parentheses.
		switch (noeud) {
			case Et: return "and";
			case Ou: return "or";
			case Egal: return "=";
			case NonEgal: return "/=";
			case Inf: return "<";
			case InfEgal: return "<=";
			case Sup: return ">";
			case SupEgal: return ">=";
			case Plus: case PlusUnaire: return "+";
			case Moins: case MoinsUnaire: return "-";
			case Mult: return "*";
			case DivReel: return "/";
			case Reste: return "mod";
			case Quotient: return "div";
			case Non: return "not ";
			default: return null;
		}
	}
}
