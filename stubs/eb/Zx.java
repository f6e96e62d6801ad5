// Stand-in for the ad SDK's mediation adapter creator (obfuscated eb.Zx): the stand-in mediates nothing.
package eb;

public class Zx {
}
