// Stand-in for Facebook Audience Network, which no registry serves: an ad that a listener is told about.
package com.facebook.ads;

public interface Ad {
}
