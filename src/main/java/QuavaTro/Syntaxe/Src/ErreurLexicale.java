package QuavaTro.Syntaxe.Src;

/**
 * Levée par Lexical sur un caractère illégal, une fois l'erreur affichée avec sa ligne.
 */
public class ErreurLexicale extends Exception {

    /**
     * It has no message or cause; callers rely on the type alone.
     */
    public ErreurLexicale() {
        super();
    }
}
