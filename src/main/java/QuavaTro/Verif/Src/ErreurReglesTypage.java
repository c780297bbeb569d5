/*
 * Unchecked typing-rule error that carries no message.
 */
package QuavaTro.Verif.Src;

public class ErreurReglesTypage extends RuntimeException
{
	
	
	public ErreurReglesTypage()
	{
		
		super();
		
	}

}
