package QuavaTro.Verif.Src;

import QuavaTro.Global.Src.Arbre;
import QuavaTro.Syntaxe.Src.ErreurLexicale;
import QuavaTro.Syntaxe.Src.ErreurSyntaxe;
import QuavaTro.Syntaxe.Src.parser;

public class TestVerif {


    public static void main(String[] args) throws Exception {

        // Lexical, syntax and verification errors end the run silently. Any other exception leaves
        // main.
        try {
            Arbre arbre;

            arbre = parser.analyseSyntaxique(args);
            arbre.afficher(0);
            arbre.decompiler(0);
            Verif verif = new Verif();
            // The tree is shown before and after this call, so its changes can be compared.
            verif.verifierDecorer(arbre);
            arbre.afficher(1);
            arbre.decompiler(1);

        } catch (ErreurLexicale e) {
            // l'erreur est ignorée, le test s'arrête
        } catch (ErreurSyntaxe e) {
            // l'erreur est ignorée, le test s'arrête
        } catch (ErreurVerif e) {
            // l'erreur est ignorée, le test s'arrête
        }


    }
}
