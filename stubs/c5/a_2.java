// Stand-in for Tapdaq's obfuscated c5.a (an ad listener); c(AdNode) ends each request.
package c5;

import ads.AdNode;

public abstract class a_2 {
    public abstract void c(AdNode result);
}
