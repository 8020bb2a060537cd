// Stand-in: obfuscated name of Placeable.
package unnamed;

public interface tv1 {
}
