/*
 * Node kinds of the tree; Arbre.texte and Arbre.operateur switch on them, and only operation kinds
 * get a symbol in operateur.
 */
package QuavaTro.Global.Src;

/**
 * Les sortes de noeuds de l'arbre abstrait.
 */
public enum Noeud {
	Affect, Chaine, Conversion, Decl, Decrement, DivReel, Ecriture, Egal, Entier, Et, Ident,
	Increment, Index, Inf, InfEgal, Intervalle, Lecture, Ligne, ListeDecl, ListeExp, ListeIdent,
	ListeInst, Moins, MoinsUnaire, Mult, Non, NonEgal, Nop, Ou, Plus, PlusUnaire, Pour, Programme,
	Quotient, Reel, Reste, Si, Sup, SupEgal, Tableau, TantQue, Vide
}
