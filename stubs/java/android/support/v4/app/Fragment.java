// Empty stand-in for the support library's Fragment: Glide 3's with() overloads name it.
package android.support.v4.app;

public class Fragment {
}
