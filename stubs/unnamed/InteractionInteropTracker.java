// Stand-in for the Kotlin read-only collection marker (KMappedMarker).
package unnamed;

public interface InteractionInteropTracker extends kotlin.jvm.internal.markers.KMappedMarker {
}
