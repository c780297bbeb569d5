package QuavaTro.Syntaxe.Src;

/**
 * Levée par parser quand l'analyse ne peut reprendre, une fois la ligne affichée.
 */
public class ErreurSyntaxe extends Exception {

    /**
     * It has no message or cause; callers rely on the type alone.
     */
    public ErreurSyntaxe() {
        super();
    }
}
