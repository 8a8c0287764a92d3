/*
 * Holds a single int constant, gtm_analytics, fixed at 2131034112.
 */
package white.lemon.ringtone.maker.studio;

public final class XmlRes {
    public static final int gtm_analytics = 2131034112;
}
