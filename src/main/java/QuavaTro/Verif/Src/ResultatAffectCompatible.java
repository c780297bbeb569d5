package QuavaTro.Verif.Src;

/**
 * ok starts false, and conv2 is only ever set alongside ok true.
 */
public class ResultatAffectCompatible {
	
	private boolean ok;
	// true when the right-hand operand must be converted to a real
	private boolean conv2;

	public ResultatAffectCompatible() {
	}
	
	public boolean getOk() {
		return ok;
	}
	
	public boolean getConv2() {
		return conv2;
	}
	
	public void setOk(boolean ok) {
		this.ok = ok;
	}
	
	public void setConv2(boolean conv2) {
		this.conv2 = conv2;
	}
}
