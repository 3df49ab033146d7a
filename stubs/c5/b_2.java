// Stand-in for Tapdaq's obfuscated c5.b (the init listener): a(error) on failure, b() on success.
package c5;

import ads.AdNode;

public interface b_2 {
    void a(AdNode error);

    void b();
}
