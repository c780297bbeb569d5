/*
 * Kinds of Type: integers are Interval, arrays nest through index and element.
 */
package QuavaTro.Global.Src;

public enum NatureType {
	Boolean, Real, Interval, Array, String
}
