// Stand-in for R8's short name of jsoup's Element (org.jsoup.nodes.Element), as ElementNode names it:
// the real jsoup element under that name.
package org.jsoup.nodes;

public class b_2 extends Element {
    public b_2(String tag) {
        super(tag);
    }
}
