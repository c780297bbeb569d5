/*
 * Adds one boolean flag, conv1, to ResultatAffectCompatible, readable and settable only within
 * this package.
 */
package QuavaTro.Verif.Src;

public class ResultatArithCompatible extends ResultatAffectCompatible
{
	/**
	 * Stays false until setConv1 is called.
	 */
	private boolean conv1;

	public ResultatArithCompatible()
	{
		super();
	}

	boolean getConv1()
	{
		return conv1;
	}

	void setConv1(boolean conv1)
	{
		this.conv1 = conv1;
	}
}
