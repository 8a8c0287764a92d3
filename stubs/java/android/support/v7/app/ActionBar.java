// Stand-in for the support library's ActionBar type; the app only declares a field of it.
package android.support.v7.app;

public abstract class ActionBar {
}
