// Analyseur lexical du langage Cas, pour le parser produit par CUP.

package QuavaTro.Syntaxe.Src;

import java_cup.runtime.Symbol;

%%

%class Lexical
%public
%cup
%line
%unicode
%yylexthrow ErreurLexicale

%{
    public Lexical(java.io.InputStream fichier) {
        this(new java.io.InputStreamReader(fichier, java.nio.charset.StandardCharsets.UTF_8));
    }

    /** Ligne courante, à partir de 1 */
    public int numLigne() {
        return yyline + 1;
    }

    /** La ligne du mot est rangée dans left (et right) */
    private Symbol symbole(int type, Object valeur) {
        return new Symbol(type, numLigne(), numLigne(), valeur);
    }

    private Symbol symbole(int type) {
        return symbole(type, null);
    }
%}

CHIFFRE = [0-9]
ENTIER = {CHIFFRE}+
REEL = {ENTIER} "." {ENTIER} ([eE] [+-]? {ENTIER})?
IDF = [a-zA-Z] [a-zA-Z0-9_]*
CHAINE = \" [^\"\n\r]* \"
COMMENTAIRE = "--" [^\n\r]*

%%

"program"   { return symbole(sym.PROGRAM); }
"begin"     { return symbole(sym.BEGIN); }
"end"       { return symbole(sym.END); }
"array"     { return symbole(sym.ARRAY); }
"of"        { return symbole(sym.OF); }
"for"       { return symbole(sym.FOR); }
"to"        { return symbole(sym.TO); }
"downto"    { return symbole(sym.DOWNTO); }
"do"        { return symbole(sym.DO); }
"while"     { return symbole(sym.WHILE); }
"if"        { return symbole(sym.IF); }
"then"      { return symbole(sym.THEN); }
"else"      { return symbole(sym.ELSE); }
"write"     { return symbole(sym.WRITE); }
"read"      { return symbole(sym.READ); }
"new_line"  { return symbole(sym.NEW_LINE); }
"and"       { return symbole(sym.AND); }
"or"        { return symbole(sym.OR); }
"not"       { return symbole(sym.NOT); }
"mod"       { return symbole(sym.MOD); }
"div"       { return symbole(sym.DIV); }

":="        { return symbole(sym.AFFECT); }
".."        { return symbole(sym.DOTDOT); }
"."         { return symbole(sym.DOT); }
";"         { return symbole(sym.SEMI); }
":"         { return symbole(sym.COLON); }
","         { return symbole(sym.COMMA); }
"["         { return symbole(sym.LBRACKET); }
"]"         { return symbole(sym.RBRACKET); }
"("         { return symbole(sym.LPAREN); }
")"         { return symbole(sym.RPAREN); }
"+"         { return symbole(sym.PLUS); }
"-"         { return symbole(sym.MINUS); }
"*"         { return symbole(sym.MULT); }
"/"         { return symbole(sym.DIVREEL); }
"="         { return symbole(sym.EGAL); }
"/="        { return symbole(sym.NONEGAL); }
"<"         { return symbole(sym.INF); }
"<="        { return symbole(sym.INFEGAL); }
">"         { return symbole(sym.SUP); }
">="        { return symbole(sym.SUPEGAL); }

{IDF}       { return symbole(sym.IDF, yytext()); }
{ENTIER}    { return symbole(sym.CONST_ENT, Integer.valueOf(yytext())); }
{REEL}      { return symbole(sym.CONST_REEL, Float.valueOf(yytext())); }
// La chaîne garde ses guillemets
{CHAINE}    { return symbole(sym.CONST_CHAINE, yytext()); }

{COMMENTAIRE} | [ \t\f\r\n]+   { }

// Tout autre caractère est une erreur lexicale
[^]         {
                System.out.println("Erreur lexicale : caractère '" + yytext() + "' ... ligne " + numLigne());
                throw new ErreurLexicale();
            }
