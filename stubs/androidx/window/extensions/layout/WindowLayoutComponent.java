// Compile-only stand-in for the platform's window extensions layout component (no registry serves it).
package androidx.window.extensions.layout;

public interface WindowLayoutComponent {
}
