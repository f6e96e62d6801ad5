// Stand-in for the ad SDK's mediation adapter creator: the stand-in mediates nothing.
package ads;

public class MediationAdapterCreator {
}
