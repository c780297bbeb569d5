package QuavaTro.Global.Src;

/**
 * Type désigne un nom de type (integer, boolean, real).
 */
public enum NatureDefn {
	/**
	 * Only the ConstBoolean and ConstInteger natures carry a value.
	 */
	Type, Var, ConstBoolean, ConstInteger
}
