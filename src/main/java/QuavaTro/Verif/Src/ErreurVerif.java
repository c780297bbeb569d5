/*
 * Checked exception with no message; leverErreurContext prints the details first.
 */
package QuavaTro.Verif.Src;

public class ErreurVerif extends Exception
{
	
	
	public ErreurVerif()
	{
		
		super();
		
	}

}
