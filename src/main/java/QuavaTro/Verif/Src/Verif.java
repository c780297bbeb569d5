/*
 * Type-checks a program tree and decorates its nodes with types and definitions, starting from
 * verifierDecorer. The walk first fills the shared env with predefined names, then adds each
 * declared variable to env, then checks the instructions, whose identifiers are looked up in that
 * same env. Expressions are typed bottom-up: each verifier_ method returns the type of its
 * subtree, and ReglesTypage decides whether an operator is legal and which operands need
 * conversion. A Conversion node is inserted where a conversion is required. Context errors go
 * through ErreurContext, and malformed trees raise ErreurInterneVerif.
 */
package QuavaTro.Verif.Src;

import QuavaTro.Global.Src.Arbre;
import QuavaTro.Global.Src.Decor;
import QuavaTro.Global.Src.Defn;
import QuavaTro.Global.Src.Environ;
import QuavaTro.Global.Src.Genre;
import QuavaTro.Global.Src.NatureDefn;
import QuavaTro.Global.Src.NatureType;
import QuavaTro.Global.Src.Noeud;
import QuavaTro.Global.Src.Type;

public class Verif
{
	/**
	 * Symbol table that initialiserEnv and the declarations fill and every lookup reads; it lives
	 * as long as this instance, so a second verifierDecorer call adds the predefined names again
	 * to the same table.
	 */
	private Environ env = new Environ();
	
	/**
	 * Entry point; the given tree is decorated in place rather than copied.
	 */
	public void verifierDecorer(Arbre arbre) throws ErreurVerif
	{
		verifier_PROGRAMME(arbre);
	}
	
	/**
	 * Registers integer, boolean, real, false, true and max_int, each tagged with its Genre;
	 * because declarations are checked against env, declaring a variable with any of these names
	 * is reported as a redefinition.
	 */
	private void initialiserEnv()
	{
		Defn def;
		
		def = Defn.creationType(Type.Integer);
		def.setGenre(Genre.PredefInteger);
		env.enrichir("integer", def);
		
		def = Defn.creationType(Type.Boolean);
		def.setGenre(Genre.PredefBoolean);
		env.enrichir("boolean", def);
		
		def = Defn.creationConstBoolean(false);
		def.setGenre(Genre.PredefFalse);
		env.enrichir("false", def);
		
		def = Defn.creationConstBoolean(true);
		def.setGenre(Genre.PredefTrue);
		env.enrichir("true", def);
		
		// max_int is bound to Integer.MAX_VALUE (2147483647), so it can serve as an interval
		// bound.
		def = Defn.creationConstInteger(Integer.MAX_VALUE);
		def.setGenre(Genre.PredefMaxInt);
		env.enrichir("max_int", def);
		
		def = Defn.creationType(Type.Real);
		def.setGenre(Genre.PredefReal);
		env.enrichir("real", def);
	}
	
	/** Wraps child i of arbre in a Conversion node decorated with type */
	private void convertir(Arbre arbre, int i, Type type)
	{
		// The new node takes the old child as its only child and reuses the parent's line number.
		Arbre nc = Arbre.creation1(Noeud.Conversion, arbre.getFils(i), arbre.getNumLigne());
		arbre.setFils(i, nc);
		nc.setDecor(new Decor(type));
	}
	
	private boolean estFeuille(Arbre arbre)
	{
		if(arbre.getArite() == 0)
			return true;
		return false;
	}
	
	/**
	 * The environment must be filled and the declarations checked before the instructions,
	 * otherwise every identifier in the instructions would be undeclared.
	 */
	private void verifier_PROGRAMME(Arbre arbre) throws ErreurVerif
	{
		this.initialiserEnv();
		verifier_LISTE_DECL(arbre.getFils1());
		verifier_LISTE_INST(arbre.getFils2());
	}
	
	private int verifier_CONST_ENT(Arbre arbre) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_ENTIER");
		arbre.setDecor(new Decor(Type.Integer));
		return arbre.getEntier();
	}
	
	/**
	 * Resolves an identifier used as an interval bound: only a ConstInteger definition of type
	 * Integer qualifies, so max_int passes, while true or a variable is reported as a non-integer
	 * bound.
	 */
	private int verifier_IDENT_CONST(Arbre arbre) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_IDENT_CONST");
		
		Defn def = env.chercher(arbre.getChaine());
		
		if(def == null)
			ErreurContext.ErreurVariableNonDeclaree.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		else
		{
			if(def.getType() != Type.Integer || def.getNature() != NatureDefn.ConstInteger)
				ErreurContext.ErreurBorneNonEntier.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		}
		
		arbre.setDecor(new Decor(def));
		return def.getValeurInteger();
	}
	
	/**
	 * Only an integer literal or a constant identifier can act as a bound; any other node means
	 * the tree is malformed.
	 */
	private int verifier_CONST(Arbre arbre) throws ErreurVerif
	{
		switch(arbre.getNoeud())
		{
			case Entier :
				return verifier_CONST_ENT(arbre);
				
			case Ident :
				return verifier_IDENT_CONST(arbre);
				
			default:
				throw new ErreurInterneVerif("Abre incorrect dans verifier_CONST");
		}
	}
	
	/**
	 * Evaluates a signed bound while checking: for -5 the MoinsUnaire branch returns -(5) = -5,
	 * and -max_int gives -2147483647; an unsigned constant goes straight to verifier_CONST.
	 */
	private int verifier_CONSTANTE(Arbre arbre) throws ErreurVerif
	{
		switch(arbre.getNoeud())
		{
			case MoinsUnaire:
				return -verifier_CONST(arbre.getFils1());
				
			case PlusUnaire:
				return verifier_CONST(arbre.getFils1());
				
			default :
				return verifier_CONST(arbre);
		}
	}
	
	private Type verifier_TYPE_INTERVALLE(Arbre arbre) throws ErreurVerif
	{
		int borneInf = verifier_CONSTANTE(arbre.getFils1());
		int borneSup = verifier_CONSTANTE(arbre.getFils2());
		
		// Bounds 3..1 are reported as inverted and 1..1 as empty, while 1..10 passes; the interval
		// type is built from the bounds in every case.
		if(borneInf > borneSup)
			ErreurContext.ErreurBorneDefinitionIntervalleInverse.leverErreurContext("", arbre.getNumLigne());
		else if(borneSup == borneInf)
			ErreurContext.ErreurBorneDefinitionIntervalleVide.leverErreurContext("", arbre.getNumLigne());
		
		return Type.creationInterval(borneInf, borneSup);
	}
	
	private Type verifier_IDENT_TYPE(Arbre arbre) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_IDENT_TYPE");
		
		Defn def = env.chercher(arbre.getChaine());
		if(def == null || def.getNature() != NatureDefn.Type)
		{
			// When leverErreurContext returns normally, a null def makes the def.getType()
			// call below throw NullPointerException; the same holds in verifier_IDENT_FACTEUR and
			// verifier_IDENT_PLACE.
			ErreurContext.ErreurTypeNonDeclare.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		}
		
		arbre.setDecor(new Decor(def));
				
		return def.getType();
	}
	
	private Type verifier_TYPE(Arbre arbre) throws ErreurVerif
	{
		switch(arbre.getNoeud())
		{
			case Ident:
				return verifier_IDENT_TYPE(arbre);
				
			case Intervalle:
				return verifier_TYPE_INTERVALLE(arbre);
				
			case Tableau:
				// The index part must be an interval subtree, while the element type recurses
				// through verifier_TYPE, so an array of arrays is accepted.
				return Type.creationArray(verifier_TYPE_INTERVALLE(arbre.getFils1()), verifier_TYPE(arbre.getFils2()));
				
			default:
				throw new ErreurInterneVerif("Abre incorrect dans verifier_TYPE, type inconnu");
		}
	}
	
	private void verifier_IDENT_DEF_VAR(Arbre arbre, Type type) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_IDENT_DEF_VAR");
		
		// Any existing definition, predefined or declared earlier, counts as a redefinition; the
		// new definition is still built and added afterwards.
		if(env.chercher(arbre.getChaine()) != null)
			ErreurContext.ErreurRedefinitionVariable.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		
		Defn def = Defn.creationVar(type);
		arbre.setDecor(new Decor(def));
		env.enrichir(arbre.getChaine(), def);
	}
	
	private void verifier_LIST_IDENT(Arbre arbre, Type type) throws ErreurVerif
	{
		// The list is left-recursive: recursing into fils1 before handling fils2 declares the
		// names in source order; a fils1 that is not ListeIdent ends the recursion.
		if(arbre.getFils1().getNoeud() == Noeud.ListeIdent)
			verifier_LIST_IDENT(arbre.getFils1(), type);
		
		verifier_IDENT_DEF_VAR(arbre.getFils2(), type);
	}
	
	private void verifier_DECL(Arbre arbre) throws ErreurVerif
	{
		// The type is checked once, before the names, and the same Type object is given to every
		// identifier of this declaration.
		Type type = verifier_TYPE(arbre.getFils2());
		verifier_LIST_IDENT(arbre.getFils1(), type);
	}
	
	private void verifier_LISTE_DECL(Arbre arbre) throws ErreurVerif
	{
		// A Vide node is an empty declaration list; otherwise the earlier declarations in fils1
		// are checked first.
		if(arbre.getNoeud() != Noeud.Vide)
		{
			if(arbre.getFils1().getNoeud() == Noeud.ListeDecl)
				verifier_LISTE_DECL(arbre.getFils1());
			verifier_DECL(arbre.getFils2());
		}
	}
	
	void verifier_LISTE_INST(Arbre arbre) throws ErreurVerif
	{
		switch(arbre.getNoeud())
		{
			case ListeInst :
				// Checking fils1 before fils2 visits the instructions in source order.
				verifier_LISTE_INST(arbre.getFils1());
				verifier_INST(arbre.getFils2());
				break;
				
			case Vide :
				break;
				
			default :
				throw new ErreurInterneVerif("Arbre incorrect dans verifier_LISTE_INST");
		}
	}
	
	/**
	 * Types an identifier that is read in an expression: variables and boolean or integer
	 * constants are allowed, but type names such as integer are reported; the node keeps both the
	 * definition and its type.
	 */
	private Type verifier_IDENT_FACTEUR(Arbre arbre) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_IDENT_PLACE");
		
		Defn def = env.chercher(arbre.getChaine());
		if(def == null)
			ErreurContext.ErreurVariableNonDeclaree.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		else if(def.getNature() != NatureDefn.Var && def.getNature() != NatureDefn.ConstBoolean && def.getNature() != NatureDefn.ConstInteger)
			ErreurContext.ErreurIdentificateurVarOuConstanteAttendu.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		
		arbre.setDecor(new Decor(def, def.getType()));
				
		return def.getType();
	}
	
	private Type verifier_EXP(Arbre arbre) throws ErreurVerif
	{
		Type t1, t2, t;
		Type result = null;
		
		switch(arbre.getNoeud())
		{
			case Plus :
			case Moins :
			case Mult :
			case DivReel :
			case Quotient :
			case Reste :
			case Egal :
			case NonEgal :
			case Inf :
			case InfEgal :
			case Sup :
			case SupEgal :
			case Et :
			case Ou :
				// Both operands are typed before the rule lookup, so errors inside an operand are
				// reported first; the node gets the rule's result type even after an
				// incompatibility is reported.
				t1 = verifier_EXP(arbre.getFils1());
				t2 = verifier_EXP(arbre.getFils2());
				
				ResultatBinaireCompatible compBin = ReglesTypage.binaireCompatible(arbre.getNoeud(), t1, t2);
				if(! compBin.getOk())
					ErreurContext.ErreurOperationIncompatible.leverErreurContext(arbre.getNoeud().toString()+"("+t1.getNature().toString()+" "+t2.getNature().toString()+")", arbre.getNumLigne());
				
				// An interval operand beside a real one is wrapped in a Conversion node typed Real.
				if(compBin.getConv1())
					convertir(arbre, 1, Type.Real);
				if(compBin.getConv2())
					convertir(arbre, 2, Type.Real);
				
				arbre.setDecor(new Decor(compBin.getTypeRes()));
				
				result = compBin.getTypeRes();
				break;
				
			case Index :
				// The indexed operand is checked as a place, so only a variable, possibly already
				// indexed, can be indexed inside an expression.
				t1 = verifier_PLACE(arbre.getFils1());
				t2 = verifier_EXP(arbre.getFils2());
				
				compBin = ReglesTypage.binaireCompatible(arbre.getNoeud(), t1, t2);
				if(! compBin.getOk())
					ErreurContext.ErreurOperationIncompatible.leverErreurContext(arbre.getNoeud().toString(), arbre.getNumLigne());
				
				arbre.setDecor(new Decor(compBin.getTypeRes()));
				
				result = compBin.getTypeRes();
				break;
				
			case PlusUnaire :
			case MoinsUnaire :
			case Non :
				t = verifier_EXP(arbre.getFils1());
				
				// Unary operators take their legality and result type from ReglesTypage; no
				// conversion is applied to the operand.
				ResultatUnaireCompatible compUn = ReglesTypage.unaireCompatible(arbre.getNoeud(), t);
				if(! compUn.getOk())
					ErreurContext.ErreurOperationIncompatible.leverErreurContext(arbre.getNoeud().toString(), arbre.getNumLigne());
				
				arbre.setDecor(new Decor(compUn.getTypeRes()));
				
				result = compUn.getTypeRes();
				break;
				
			// Literal leaves get their predefined type directly, without any lookup in env.
			case Chaine :
				if(!estFeuille(arbre))
					throw new ErreurInterneVerif("Abre incorrect dans verifier_FACTEUR");
				arbre.setDecor(new Decor(Type.String));
				result =  Type.String;
				break;
				
			case Entier :
				if(!estFeuille(arbre))
					throw new ErreurInterneVerif("Abre incorrect dans verifier_FACTEUR");
				arbre.setDecor(new Decor(Type.Integer));
				result =  Type.Integer;
				break;
			
			case Reel :
				if(!estFeuille(arbre))
					throw new ErreurInterneVerif("Abre incorrect dans verifier_FACTEUR");
				arbre.setDecor(new Decor(Type.Real));
				result =  Type.Real;
				break;
				
			case Ident :
				result = verifier_IDENT_FACTEUR(arbre);
				break;
				
			default :
				throw new ErreurInterneVerif("Arbre incorrect dans verifier_EXP"+arbre.getNoeud().toString());
		}
		
		return result;
	}
	
	private Type verifier_IDENT_PLACE(Arbre arbre) throws ErreurVerif
	{
		if(!estFeuille(arbre))
			throw new ErreurInterneVerif("Abre incorrect dans verifier_IDENT_PLACE");
		
		Defn def = env.chercher(arbre.getChaine());
		if(def == null)
			ErreurContext.ErreurVariableNonDeclaree.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		else if(def.getNature() != NatureDefn.Var)
			ErreurContext.ErreurIdentificateurVarAttendu.leverErreurContext(arbre.getChaine(), arbre.getNumLigne());
		
		arbre.setDecor(new Decor(def, def.getType()));
				
		return def.getType();
	}
	
	private Type verifier_PLACE(Arbre arbre) throws ErreurVerif
	{
		Type t1, t2;
		Type result = null;
		
		switch(arbre.getNoeud())
		{
			case Index :
				// For nested indexing such as t[i][j], the recursion on fils1 resolves the
				// innermost variable first.
				t1 = verifier_PLACE(arbre.getFils1());
				t2 = verifier_EXP(arbre.getFils2());
				
				ResultatBinaireCompatible comp = ReglesTypage.binaireCompatible(arbre.getNoeud(), t1, t2);
				
				if(!comp.getOk())
					ErreurContext.ErreurAffectionIncompatible.leverErreurContext(t1.getNature().toString()+"("+arbre.getFils1().getNoeud().toString()+")"+" & "+t2.getNature().toString(), arbre.getNumLigne());
				
				if(comp.getConv2())
					convertir(arbre, 2, t1);
					
				// The result of an indexed place is the element type of the array.
				result = comp.getTypeRes();
				break;
				
			case Ident :
				result = verifier_IDENT_PLACE(arbre);
				break;
			
			default :
				throw new ErreurInterneVerif("Arbre incorrect dans verifier_PLACE");
		}
		
		return result;			
	}
	
	/**
	 * Checks a for-loop header: fils1 must be a plain variable, not an indexed place, and it and
	 * the two expressions in fils2 and fils3 must all be of interval nature, so a real or boolean
	 * bound is reported. verifier_INST ignores the returned type.
	 */
	private Type verifier_PAS(Arbre arbre) throws ErreurVerif
	{
		Type t1, t2, t3;
		Type result = null;
		
		switch(arbre.getNoeud())
		{
			case Increment :
			case Decrement :
				
				t1 = verifier_IDENT_PLACE(arbre.getFils1());
				t2 = verifier_EXP(arbre.getFils2());
				t3 = verifier_EXP(arbre.getFils3());
				
				if(t1.getNature() != NatureType.Interval || t2.getNature() != NatureType.Interval || t3.getNature() != NatureType.Interval)
					ErreurContext.ErreurPasFor.leverErreurContext("", arbre.getNumLigne());
				
				result = t1;
				break;
				
			default :
				throw new ErreurInterneVerif("Erreur de l'analyseur syntaxique");
		}
		
		return result;
	}
	
	private void verifier_LISTE_EXP(Arbre arbre) throws ErreurVerif
	{
		Type t;
		switch(arbre.getNoeud())
		{
			case ListeExp :
				// fils1 is either Vide, which ends the recursion, or the earlier part of the list,
				// checked first to keep source order.
				if(arbre.getFils1().getNoeud() != Noeud.Vide)
					verifier_LISTE_EXP(arbre.getFils1());
				
				t = verifier_EXP(arbre.getFils2());
				// Only interval, real and string values can be written, so a boolean expression is
				// reported.
				if(t.getNature() != NatureType.Interval && t.getNature() != NatureType.Real && t.getNature() != NatureType.String)
					ErreurContext.ErreurWrite.leverErreurContext(t.getNature().toString(), arbre.getNumLigne());
				break;
				
			default :
				throw new ErreurInterneVerif("Arbre incorrect dans verifier_LISTE_EXP");
		}
	}
	
	private void verifier_INST(Arbre arbre) throws ErreurVerif
	{
		Type t1, t2;
		
		switch(arbre.getNoeud())
		{
			case Affect :
				t1 = verifier_PLACE(arbre.getFils1());
				t2 = verifier_EXP(arbre.getFils2());
				
				// affectCompatible decides whether the right side fits the place; when it asks for
				// a conversion, the right side is wrapped in a Conversion node typed as the place.
				ResultatAffectCompatible comp = ReglesTypage.affectCompatible(t1, t2);
				
				if(!comp.getOk())
					ErreurContext.ErreurAffectionIncompatible.leverErreurContext(t1.getNature().toString()+" et "+t2.getNature().toString(), arbre.getNumLigne());
				
				if(comp.getConv2())
					convertir(arbre, 2, t1);
					
				arbre.setDecor(new Decor(t1));
				
				break;
				
			case Lecture :
				t1 = verifier_PLACE(arbre.getFils1());
				
				// Reading is limited to interval and real places, so booleans, strings and whole
				// arrays are reported.
				if(t1.getNature() != NatureType.Interval && t1.getNature() != NatureType.Real)
					ErreurContext.ErreurLecture.leverErreurContext(t1.getNature().toString(), arbre.getNumLigne());
				
				break;
	
			case Ecriture :
				
				verifier_LISTE_EXP(arbre.getFils1());
				
				break;
				
			case Pour :
				// The loop header is checked before the body, so the loop variable must already be
				// declared.
				verifier_PAS(arbre.getFils1());
				verifier_LISTE_INST(arbre.getFils2());
				break;
				
			case TantQue :
				// A while condition must be of Boolean nature; an interval or real condition is
				// reported.
				t1 = verifier_EXP(arbre.getFils1());
				
				if(t1.getNature() != NatureType.Boolean)
					ErreurContext.ErreurCondition.leverErreurContext(arbre.getNoeud().toString(), arbre.getNumLigne());
				
				verifier_LISTE_INST(arbre.getFils2());
				break;
				
			case Si :
				t1 = verifier_EXP(arbre.getFils1());
				
				if(t1.getNature() != NatureType.Boolean)
					ErreurContext.ErreurCondition.leverErreurContext(arbre.getNoeud().toString(), arbre.getNumLigne());
				
				// Branche "alors" puis branche "sinon"
				verifier_LISTE_INST(arbre.getFils2());
				verifier_LISTE_INST(arbre.getFils3());
				
				break;
			
			case Ligne :
				// Ignorer
				break;
			
			case Nop :
				// Ignorer
				break;
				
			default :
				throw new ErreurInterneVerif("Arbre incorrect dans verifier_INST");
		}
	}
}
