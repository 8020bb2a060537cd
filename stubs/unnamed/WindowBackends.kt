// Stand-ins for androidx.window's extension loader and its layout backends by vendor API level.
package unnamed

import androidx.window.extensions.layout.WindowLayoutComponent

class WindowInfoSupport

class ReflectionHelper(val loader: ClassLoader, val kind: Byte)

class LayoutComponentLoader(val loader: ClassLoader, val helper: ReflectionHelper) {
    fun getLayoutComponent(): WindowLayoutComponent? = try {
        val extensions = ExtensionsInfo.extensions(loader)
        extensions.javaClass.getMethod("getWindowLayoutComponent").invoke(extensions) as WindowLayoutComponent?
    } catch (e: Throwable) {
        null
    }
}

object ExtensionsInfo {
    fun extensions(loader: ClassLoader): Any =
        loader.loadClass("androidx.window.extensions.WindowExtensionsProvider").getMethod("getWindowExtensions").invoke(null)

    @JvmStatic
    fun getVendorApiLevel(): Int = try {
        val extensions = extensions(ExtensionsInfo::class.java.classLoader)
        extensions.javaClass.getMethod("getVendorApiLevel").invoke(extensions) as Int
    } catch (e: Throwable) {
        0
    }
}

/**
 * These backends only hold their component and helper; androidx.window's versioned backends
 * register and translate layout listeners.
 */
open class LayoutBackend(val component: WindowLayoutComponent? = null, val helper: ReflectionHelper? = null)

class LayoutBackendV9(component: WindowLayoutComponent, helper: ReflectionHelper) : LayoutBackend(component, helper)

class LayoutBackendV6(component: WindowLayoutComponent, helper: ReflectionHelper) : LayoutBackend(component, helper)

class LayoutBackendV2(component: WindowLayoutComponent, helper: ReflectionHelper) : LayoutBackend(component, helper)

class LayoutBackendV1(component: WindowLayoutComponent, helper: ReflectionHelper) : LayoutBackend(component, helper)
