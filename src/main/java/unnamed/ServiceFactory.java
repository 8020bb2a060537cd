/*
 * Produces objects on demand, choosing what to build from the type byte fixed at construction.
 * Many cases return a fresh instance per call, some return shared defaults or VoidResult.INSTANCE,
 * and several return null. Case 28 probes window layout extensions by reflection. The Worker
 * constructor sets type 29, which no case handles, so produce() on such a factory reaches default
 * and throws IllegalStateException.
 */
package unnamed;

import android.graphics.PathMeasure;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.work.Worker;

import java.util.LinkedHashMap;

public final class ServiceFactory implements Producer {
    public final byte type;

    public ServiceFactory(Worker worker) {
        this.type = 29;
    }

    public ServiceFactory(byte type) {
        this.type = type;
    }

    @Override
    public final Object produce() {
        // Cases 2, 4, 8, 10, 18 and 19 always return null, and case 28 can too, so callers must
        // accept null for those types.
        byte type = this.type;

        // Cases 11, 12, 14 and 25 all return this one shared instance.
        VoidResult voidResult = VoidResult.INSTANCE;

        switch (type) {
            // Cases 0, 1, 5, 6, 7, 9, 13, 16, 17, 21, 22 and 24 build a new object on every call,
            // so each caller gets its own state.
            case 0: {
                return new EmptyState();
            }

            case 1: {

                return new PathMeasurer(new PathMeasure());
            }

            case 2: {
                return null;
            }

            case 3: {
                BaseValue base = BaseDefaults.BASE;
                return StyleDefaults.DEFAULT_STYLE;
            }

            case 4: {
                return null;
            }

            case 5: {
                return new AnimatedHolder(new TimeAngleSender(Float.valueOf(0.0F), Converters.FLOAT, null, 12));
            }

            case 6: {
                return new ElementList();
            }

            case 7: {
                return new OrderedRegistry(new LinkedHashMap<>());
            }

            case 8: {
                return null;
            }

            case 9: {
                return new Counter(0);
            }

            case 10: {
                return null;
            }

            case 11: {
                return voidResult;
            }

            case 12: {
                return voidResult;
            }

            case 13: {
                return new Registry();
            }

            case 14: {
                return voidResult;
            }

            case 15: {
                LocalValue local = LocalDefaults.LOCAL;
                return SharedDefaults.DEFAULT;
            }

            case 16: {
                return new TrackerState();
            }

            case 17: {
                return new FloatState(0.0F);
            }

            case 18: {
                return null;
            }

            case 19: {
                return null;
            }

            case 20: {
                return FallbackValue.INSTANCE;
            }

            case 21: {
                return new LongState(0L);
            }

            // Builds the same kind of object as case 21, but as a separate instance.
            case 22: {
                return new LongState(0L);
            }

            case 23: {
                return EmptyDefaults.INSTANCE;
            }

            case 24: {
                return new OptionSet(null, 32767);
            }

            case 25: {
                return voidResult;
            }

            case 26: {
                float baseSize = Dimensions.BASE_SIZE;
                return SizeDefaults.DEFAULT;
            }

            case 27: {
                float baseSize = Dimensions.BASE_SIZE;
                return ShapeDefaults.LARGE;
            }

            case 28: {
                // Stays null unless a component is found. Any Throwable thrown while probing,
                // including linkage errors, is swallowed and also yields null, because the
                // assignment is the last step of each branch.
                LayoutBackend backend = null;

                try {
                    ClassLoader loader = WindowInfoSupport.class.getClassLoader();
                    // A null class loader skips the probe entirely.
                    LayoutComponentLoader componentLoader = loader != null ? new LayoutComponentLoader(loader, new ReflectionHelper(loader, (byte) 0)) : null;
                    if (componentLoader != null) {
                        WindowLayoutComponent component = componentLoader.getLayoutComponent();
                        if (component != null) {
                            ReflectionHelper helper = new ReflectionHelper(loader, (byte) 0);
                            // The backend implementation is chosen by the extensions API level.
                            int androidVersion = ExtensionsInfo.getVendorApiLevel();
                            // Examples of the mapping: level 9 or higher picks V9, 7 picks V6, 3
                            // picks V2, and 1 picks V1. A level of 0 or any negative level falls
                            // back to the plain LayoutBackend.
                            if (androidVersion >= 9) {
                                backend = new LayoutBackendV9(component, helper);
                            } else if (androidVersion >= 6) {
                                backend = new LayoutBackendV6(component, helper);
                            } else if (androidVersion >= 2) {
                                backend = new LayoutBackendV2(component, helper);
                            } else if (androidVersion == 1) {
                                backend = new LayoutBackendV1(component, helper);
                            } else {
                                backend = new LayoutBackend();
                            }
                        }
                    }
                } catch (Throwable ignored) {
                }

                return backend;
            }

            // Reached by type 29 from the Worker constructor and by any byte that has no case,
            // including negative values.
            default: {
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
            }
        }
    }
}
