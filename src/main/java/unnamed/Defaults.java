/*
 * Holds one shared LocalValue, built once at class initialization from a LocalDefaultFactory
 * created with byte argument 5.
 */
package unnamed;

public abstract class Defaults {

    public static final LocalValue DEFAULT = new LocalValue(new LocalDefaultFactory((byte) 5), (byte) 0);
}
