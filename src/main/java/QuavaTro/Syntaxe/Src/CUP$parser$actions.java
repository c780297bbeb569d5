/*
 * Turns each grammar reduction of an LR parse into a node of an abstract syntax tree built from
 * Arbre and Noeud. The java_cup runtime driver calls CUP$parser$do_action with the number of the
 * rule just matched and the current symbol stack. For that rule, the method reads the
 * right-hand-side symbols at fixed offsets below the top and builds an Arbre through the
 * Arbre.creation* factories. It then wraps the tree in a new Symbol that spans the consumed
 * entries. Later reductions read these tree values back as children, so subtrees nest bottom-up
 * until rule 1 hands over the finished tree and ends parsing. Each node's line comes from its
 * first child, from a keyword token's left field, or from the parser's current line.
 */
package QuavaTro.Syntaxe.Src;

import QuavaTro.Global.Src.Arbre;
import QuavaTro.Global.Src.Noeud;

import java.util.Stack;

import java_cup.runtime.Symbol;
import java_cup.runtime.lr_parser;

/**
 * The runtime passes the symbol stack as a raw Stack, so every read casts the entry to Symbol and
 * then casts its value to the type the rule expects.
 */
@SuppressWarnings("rawtypes")
class CUP$parser$actions {
    /**
     * Supplies the symbol factory for every result Symbol and numLigne() for leaves and Vide
     * placeholders. It must therefore be the same parser that is reading the input, or line
     * numbers would come from the wrong position.
     */
    private final parser parser;

    /**
     * Binds the actions to the parser whose symbol factory and line counter they use. Nothing else
     * is set up, so the object is ready as soon as it is built.
     */
    CUP$parser$actions(parser leParser) {
        this.parser = leParser;
    }

    /**
     * Runs the action of rule actionNum and returns the nonterminal Symbol that stands for the
     * rule's right-hand side. Offsets count down from sommet, the index of the top entry. For a
     * rule of n symbols, the first is at sommet - (n - 1) and the last is pile.peek(). The method
     * only reads the stack and never pops or pushes, so removing the consumed entries is up to the
     * caller. An unknown rule number raises an Exception.
     */
    public final Symbol CUP$parser$do_action(
            int actionNum,
            lr_parser parserLr,
            Stack pile,
            int sommet)
            throws Exception {

        // Each case handles exactly one rule. The value of every Symbol it reads must already have
        // the cast type (Arbre, Integer, Float or String). Otherwise a ClassCastException escapes
        // to the parser, and a null tree where getNumLigne() is called raises a
        // NullPointerException.
        switch (actionNum) {
            // Program rule spanning six entries, from sommet - 5 to the top. Only the leading
            // token (for its position) and the trees at sommet - 4 and sommet - 2 are used. The
            // values at sommet - 3, sommet - 1 and the top are not read.
            case 0: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 5)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 5)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 5)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 4)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 4)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 4)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                // The line argument is the left field of the leading token rather than a child's
                // line. The root node therefore takes the position of the token that opens the
                // rule, even when the first child is an empty list.
                resultat = Arbre.creation2(Noeud.Programme, op1, op2, motLeft);

                // The result Symbol runs from the first consumed entry to the top, so its left and
                // right bounds cover the whole rule.
                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "program",
                        0,
                        ((Symbol) pile.elementAt(sommet - 5)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Start rule with two entries. The program tree at sommet - 1 becomes the result
            // unchanged, and the top entry's value is not read.
            case 1: {
                Object resultat = null;
                int startValLeft = ((Symbol) pile.elementAt(sommet - 1)).left;
                int startValRight = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre startVal = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = startVal;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "$START",
                        0,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                // This is the only case that calls done_parsing(), which tells the lr_parser loop
                // to stop. The Symbol returned here, carrying the tree from rule 0, is the one the
                // parse hands back.
                parserLr.done_parsing();
                return symbole;
            }
            // Adds one declaration to a left-recursive list. The existing list is at sommet - 2,
            // the new declaration at sommet - 1, and the top value is not read. Starting from the
            // empty list of case 3, declarations d1 then d2 give ListeDecl(ListeDecl(Vide, d1),
            // d2). The newest entry is always the right child and the oldest sits deepest.
            case 2: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                // Unlike the other list rules, the line comes from the element being added (op2).
                // Each ListeDecl node thus carries the line of its own declaration, not the line
                // of the first one.
                resultat = Arbre.creation2(Noeud.ListeDecl, op1, op2, op2.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_decl",
                        1,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Empty declaration list. No entries are consumed, so both bounds of the result Symbol
            // are copied from whatever entry is already on top.
            case 3: {
                Arbre resultat = null;

                // Vide marks the empty list and takes the parser's line at the moment of
                // reduction. Programs with no declarations still get a ListeDecl-compatible child
                // rather than null.
                resultat = Arbre.creation0(Noeud.Vide, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_decl",
                        1,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Declaration over three entries. The tree at sommet - 2 and the tree on top become
            // the two children of a Decl node, and the middle entry's value is not read. The node
            // takes the first child's line.
            case 4: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Decl, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "decl",
                        4,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Extends an identifier list. The previous list is at sommet - 2, the new identifier
            // is on top, and the entry between them is not read. Three identifiers a, b, c give
            // ListeIdent(ListeIdent(ListeIdent(Vide, a), b), c). Since each node takes op1's line,
            // the whole chain carries the line of a.
            case 5: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.ListeIdent, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_idf",
                        5,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Starts an identifier list with one element. The Vide leaf on the left keeps every
            // ListeIdent node binary, with identifiers always on the right.
            case 6: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                // The node takes the identifier's line, while the inner Vide leaf takes the
                // parser's current line, which may differ from it.
                resultat = Arbre.creation2(Noeud.ListeIdent, Arbre.creation0(Noeud.Vide, parser.numLigne()), op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_idf",
                        5,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Type made of a single tree, passed through unchanged. No wrapper node is added, so
            // the type's tree appears directly as a Decl child.
            case 7: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "type",
                        6,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // A second single-symbol form of type, also passed through without a new node. Both
            // forms therefore look alike to anything reading the tree.
            case 8: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "type",
                        6,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Type rule spanning six entries, from sommet - 5 to the top. Only the trees at sommet
            // - 3 and on top are read, and they become Tableau(op1, op2) with op1's line. The
            // Symbol's left bound still starts at sommet - 5, the rule's first token.
            case 9: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Tableau, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "type",
                        6,
                        ((Symbol) pile.elementAt(sommet - 5)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Intervalle built from the trees at sommet - 2 and on top, with the middle entry not
            // read. The node takes the line of the first bound.
            case 10: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Intervalle, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "type_intervalle",
                        8,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Constant with a leading sign, over two entries. The sign token at sommet - 1 gives
            // only the Symbol's left bound. The operand on top is wrapped in PlusUnaire with the
            // operand's line.
            case 11: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation1(Noeud.PlusUnaire, op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "constante",
                        9,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Same layout with MoinsUnaire. The sign stays a node over the operand tree and no
            // arithmetic happens here, so a negative bound is never folded into a single number.
            case 12: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation1(Noeud.MoinsUnaire, op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "constante",
                        9,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Unsigned constant, passed through unchanged. Only signed constants get a wrapper
            // node.
            case 13: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "constante",
                        9,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Integer token. Its Integer value becomes a leaf through creationEntier. The line is
            // read from parser.numLigne() when the rule is reduced, not from the token's own left
            // or right fields.
            case 14: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Integer op = (Integer) ((Symbol) pile.peek()).value;

                resultat = Arbre.creationEntier(op, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "const",
                        10,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Const given by a symbol that already holds a tree, passed through unchanged.
            case 15: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "const",
                        10,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Identifier token. Its String value becomes a leaf through creationIdent, with the
            // parser's current line. Within this class, every identifier leaf is created here.
            case 16: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                String op = (String) ((Symbol) pile.peek()).value;

                resultat = Arbre.creationIdent(op, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "idf",
                        7,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Adds an instruction to a list. The list is at sommet - 2, the instruction at sommet
            // - 1, and the top value is not read. Each node takes op1's line, so instructions i1,
            // i2 give ListeInst(ListeInst(Vide, i1), i2), and both nodes carry i1's line.
            case 17: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation2(Noeud.ListeInst, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_inst",
                        2,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // First instruction of a list, over two entries, with the top value not read. Only
            // this case and case 17 build liste_inst, so every instruction list built here holds
            // at least one instruction.
            case 18: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.elementAt(sommet - 1)).left;
                int opRight = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                // The Vide left child gives the first element the same ListeInst(list, element)
                // shape as every later one. A walk down the left spine therefore ends at a Vide
                // leaf.
                resultat = Arbre.creation2(Noeud.ListeInst, Arbre.creation0(Noeud.Vide, parser.numLigne()), op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_inst",
                        2,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // One-token instruction that becomes a Nop leaf with the parser's current line. It has
            // no children.
            case 19: {
                Arbre resultat = null;

                resultat = Arbre.creation0(Noeud.Nop, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Assignment over three entries. The target tree is at sommet - 2, the operator token
            // at sommet - 1 and the value tree on top.
            case 20: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int motLeft = ((Symbol) pile.elementAt(sommet - 1)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 1)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 1)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                // The node's line is the operator token's left field, not the target's line. An
                // Affect therefore carries the position of the assignment operator.
                resultat = Arbre.creation2(Noeud.Affect, op1, op2, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Pour over five entries. The keyword is at sommet - 4, and the child trees are at
            // sommet - 3 and sommet - 1. The entries at sommet - 2 and the top are not read. The
            // line is the keyword's left field.
            case 21: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 4)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 4)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 4)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation2(Noeud.Pour, op1, op2, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 4)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // TantQue with the same five-entry layout as case 21. Its children are the trees at
            // sommet - 3 and sommet - 1, and the line comes from the keyword.
            case 22: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 4)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 4)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 4)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation2(Noeud.TantQue, op1, op2, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 4)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Si with two branches given, over five entries. The keyword is at sommet - 4, the
            // trees are at sommet - 3 and sommet - 1, and the top is not read.
            case 23: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 4)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 4)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 4)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;
                // The missing third branch is filled with a Vide leaf. Both forms of Si therefore
                // share one shape with three children, and only the third child's kind tells them
                // apart.
                resultat = Arbre.creation3(Noeud.Si, op1, op2, Arbre.creation0(Noeud.Vide, parser.numLigne()), motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 4)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Si with all three parts, over seven entries. The keyword is at sommet - 6 and the
            // trees are at sommet - 5, sommet - 3 and sommet - 1. The entries in between and the
            // top are not read. The line comes from the keyword.
            case 24: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 6)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 6)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 6)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 5)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 5)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 5)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op3Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op3Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op3 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation3(Noeud.Si, op1, op2, op3, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 6)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Ecriture over four entries. The keyword at sommet - 3 gives the line, and the single
            // child is the tree at sommet - 1. The entries at sommet - 2 and the top are not read.
            case 25: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 3)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 3)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 3)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation1(Noeud.Ecriture, op1, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 3)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Lecture with the same four-entry layout as case 25. It has one child from sommet -
            // 1, and the line comes from the keyword.
            case 26: {
                Arbre resultat = null;

                int motLeft = ((Symbol) pile.elementAt(sommet - 3)).left;
                int motRight = ((Symbol) pile.elementAt(sommet - 3)).right;
                Object mot = ((Symbol) pile.elementAt(sommet - 3)).value;

                int op1Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation1(Noeud.Lecture, op1, motLeft);

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.elementAt(sommet - 3)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // One-token instruction that becomes a Ligne leaf with no children, using the parser's
            // current line.
            case 27: {
                Arbre resultat = null;

                resultat = Arbre.creation0(Noeud.Ligne, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "inst",
                        3,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Increment over five entries. The three trees at sommet - 4, sommet - 2 and the top
            // become its children in that order, and the entries between them are not read. The
            // node takes the first tree's line.
            case 28: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 4)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 4)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 4)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op3Left = ((Symbol) pile.peek()).left;
                int op3Right = ((Symbol) pile.peek()).right;
                Arbre op3 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation3(Noeud.Increment, op1, op2, op3, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "pas",
                        11,
                        ((Symbol) pile.elementAt(sommet - 4)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Decrement with the same layout as case 28. Only the node kind differs, so the two
            // forms share one shape with three children.
            case 29: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 4)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 4)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 4)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op3Left = ((Symbol) pile.peek()).left;
                int op3Right = ((Symbol) pile.peek()).right;
                Arbre op3 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation3(Noeud.Decrement, op1, op2, op3, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "pas",
                        11,
                        ((Symbol) pile.elementAt(sommet - 4)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Extends an expression list. The list is at sommet - 2, the new expression on top,
            // and the middle entry is not read. Expressions e1, e2 give ListeExp(ListeExp(Vide,
            // e1), e2), and both nodes carry e1's line.
            case 30: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.ListeExp, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_exp",
                        12,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Starts an expression list with one expression. A Vide leaf on the left matches the
            // layout of the other lists, and the node takes the expression's line.
            case 31: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.ListeExp, Arbre.creation0(Noeud.Vide, parser.numLigne()), op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "liste_exp",
                        12,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Expression made of a single tree, passed through unchanged. No node is added.
            case 32: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Binary operators in cases 33 to 46 share one layout. The left operand is at sommet -
            // 2, the operator token at sommet - 1 (not read), and the right operand on top. Each
            // node takes the left operand's line. How operators nest, for example whether Mult
            // ends up under Plus, depends only on the order in which reductions arrive; these
            // actions just combine the two trees on the stack.
            case 33: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Et, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Ou with the same layout as case 33. Its node takes the left operand's line.
            case 34: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Ou, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Egal built from the left and right operand trees. The operator token between them is
            // not read.
            case 35: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Egal, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // InfEgal from the operands at sommet - 2 and on top.
            case 36: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.InfEgal, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // SupEgal from the operands at sommet - 2 and on top.
            case 37: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.SupEgal, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // NonEgal from the operands at sommet - 2 and on top.
            case 38: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.NonEgal, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Inf from the operands at sommet - 2 and on top, with the left operand's line.
            case 39: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Inf, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Sup from the operands at sommet - 2 and on top, with the left operand's line.
            case 40: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Sup, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Plus from the operands at sommet - 2 and on top. Its line comes from the left
            // operand, so a sum spread over several lines is placed at the line of its first term.
            case 41: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Plus, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Moins with the same layout. Operand order is kept: op1 is the left child and op2 the
            // right.
            case 42: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Moins, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Mult from the operands at sommet - 2 and on top.
            case 43: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Mult, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // DivReel from the operands at sommet - 2 and on top. It is a separate node kind from
            // Quotient and Reste.
            case 44: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.DivReel, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Reste from the operands at sommet - 2 and on top.
            case 45: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Reste, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Quotient from the operands at sommet - 2 and on top, with the left operand's line.
            case 46: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 2)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 2)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 2)).value;

                int op2Left = ((Symbol) pile.peek()).left;
                int op2Right = ((Symbol) pile.peek()).right;
                Arbre op2 = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation2(Noeud.Quotient, op1, op2, op1.getNumLigne());
                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Unary operators in cases 47 to 49 span two entries. The operator token at sommet - 1
            // gives only the left bound, and the operand on top is wrapped with its own line.
            case 47: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation1(Noeud.PlusUnaire, op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // MoinsUnaire over an expression operand. The sign is kept as a node, as in constants.
            case 48: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation1(Noeud.MoinsUnaire, op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Non over the operand on top, with the operand's line.
            case 49: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = Arbre.creation1(Noeud.Non, op, op.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "exp",
                        13,
                        ((Symbol) pile.elementAt(sommet - 1)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Integer literal in an expression. It builds a leaf through creationEntier with the
            // parser's line at reduction time.
            case 50: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Integer op = (Integer) ((Symbol) pile.peek()).value;

                resultat = Arbre.creationEntier(op, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "facteur",
                        14,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Float literal. Its Float value becomes a leaf through creationReel with the parser's
            // current line.
            case 51: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Float op = (Float) ((Symbol) pile.peek()).value;

                resultat = Arbre.creationReel(op, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "facteur",
                        14,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // String literal. It becomes a leaf through creationChaine. Identifiers and string
            // literals both carry a String value, so only the rule number decides which kind of
            // leaf is built.
            case 52: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                String op = (String) ((Symbol) pile.peek()).value;

                resultat = Arbre.creationChaine(op, parser.numLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "facteur",
                        14,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Factor made of a single tree, passed through unchanged.
            case 53: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "facteur",
                        14,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Bracketed factor over three entries. The inner tree at sommet - 1 is returned
            // unchanged, so grouping leaves no node in the tree. The Symbol's bounds still cover
            // the outer entries, from sommet - 2 to the top.
            case 54: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.elementAt(sommet - 1)).left;
                int opRight = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "facteur",
                        14,
                        ((Symbol) pile.elementAt(sommet - 2)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Place made of a single tree, passed through unchanged.
            case 55: {
                Arbre resultat = null;

                int opLeft = ((Symbol) pile.peek()).left;
                int opRight = ((Symbol) pile.peek()).right;
                Arbre op = (Arbre) ((Symbol) pile.peek()).value;

                resultat = op;

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "place",
                        15,
                        ((Symbol) pile.peek()),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Index over four entries. The base tree is at sommet - 3 and the index tree at sommet
            // - 1. The entries at sommet - 2 and the top are not read. The node takes the base's
            // line.
            case 56: {
                Arbre resultat = null;

                int op1Left = ((Symbol) pile.elementAt(sommet - 3)).left;
                int op1Right = ((Symbol) pile.elementAt(sommet - 3)).right;
                Arbre op1 = (Arbre) ((Symbol) pile.elementAt(sommet - 3)).value;

                int op2Left = ((Symbol) pile.elementAt(sommet - 1)).left;
                int op2Right = ((Symbol) pile.elementAt(sommet - 1)).right;
                Arbre op2 = (Arbre) ((Symbol) pile.elementAt(sommet - 1)).value;

                resultat = Arbre.creation2(Noeud.Index, op1, op2, op1.getNumLigne());

                Symbol symbole = parser.getSymbolFactory().newSymbol(
                        "place",
                        15,
                        ((Symbol) pile.elementAt(sommet - 3)),
                        ((Symbol) pile.peek()),
                        resultat);

                return symbole;
            }
            // Reached only for rule numbers outside 0 to 56. It throws instead of returning null,
            // so the parser cannot continue with a missing symbol.
            default:
                throw new Exception(
                        "Invalid action number found in internal parse table");

        }
    }
}
