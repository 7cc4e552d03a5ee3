// Stand-in for the Audience Network ad SDK, which is not rebuilt here: only what the app calls.
package com.facebook.ads;

public interface Ad {
}
