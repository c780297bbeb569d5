/*
 * Unchecked error for faults inside the verifier, not in the analysed program.
 */
package QuavaTro.Verif.Src;

public class ErreurInterneVerif extends RuntimeException
{
	
	
	public ErreurInterneVerif(String message)
	{
		
		// Frames the message in banner lines so it stands out in the output.
		super("===========================================================\n"
			 +"                ERREUR INTERNE VERIF                       \n"
 			 +"===========================================================\n"
			 + message +"\n"
			 + "===========================================================\n");
		
	}

}
