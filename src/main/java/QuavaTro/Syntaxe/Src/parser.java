package QuavaTro.Syntaxe.Src;

import QuavaTro.Global.Src.Arbre;
import QuavaTro.Global.Src.ArgsFichier;

import java.io.InputStream;
import java.util.Stack;

import java_cup.runtime.Scanner;
import java_cup.runtime.Symbol;
import java_cup.runtime.SymbolFactory;
import java_cup.runtime.lr_parser;

public class parser extends java_cup.runtime.lr_parser{
  public parser() {super();}
  public parser(Scanner s) {super(s);}
  public parser(Scanner s, SymbolFactory sf) {super(s,sf);}

/** Table des productions */
  protected final static short _production_table[][] =
    unpackFromStrings(new String[] {
    /*Lignes*/  ""
    });

  public short[][] production_table() {return _production_table;}

/** Table des actions */
  protected final static short _action_table[][] =
    unpackFromStrings(new String[] {
    /*Lignes*/  ""
    });

  public short[][] action_table() {return _action_table;}

/** Table de recherche de l'?tat de r?duction */
  protected final static short _reduce_table[][] =
    unpackFromStrings(new String[] {
    /*Lignes*/  ""
    });

  public short[][] reduce_table() {return _reduce_table;}

    protected CUP$parser$actions action_obj;

    /** Initialisation obligatoire de l'objet des actions avant le drapeau d'parse */
    protected void init_actions()
    {action_obj = new CUP$parser$actions(this);}

    /** Ex?cution des actions de r?duction **/
    public Symbol do_action(int act_num,lr_parser parser,Stack stack,int top) throws java.lang.Exception
    {return action_obj.CUP$parser$do_action(act_num,parser,stack,top);}

	/* Les symboles sp?ciaux (constants) **/
    public int start_state() {return 0;}
    public int start_production() {return 1;}
    public int EOF_sym() {return 0;}
    public int error_sym() {return 1;}


public static Arbre analyseSyntaxique(String[] args) throws java.lang.Exception, ErreurLexicale, ErreurSyntaxe {
    //ouvre le fichier Cas
    InputStream fichierCas = ArgsFichier.ouvrir(args);
    //premier scanner du fichier cas
    Lexical analyseurLex = new Lexical(fichierCas); 
    //premiere analyse du fichier cas
    parser analyseurSynt = new parser(analyseurLex);
    //premiere construction d'un arbre d'analyse;
    Arbre arbre = (Arbre) (analyseurSynt.parse()).value;

    return arbre;
}

    /**
     * Notifie une erreur de syntaxe trouvée en affichant le numéro de ligne
     */
    public void syntax_error(java_cup.runtime.Symbol cur_token) {
    
        System.out.println("" + this.numLigne());
    }

    public void unrecovered_syntax_error(java_cup.runtime.Symbol cur_token) throws ErreurSyntaxe{
		throw new ErreurSyntaxe();
    }
    
    public int numLigne()
    {
        Lexical anaLex = (Lexical)this.getScanner();
        return anaLex.numLigne();
    }
}
