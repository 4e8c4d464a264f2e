// Stand-in for an R8-renamed ASN.1 primitive (a library internal) that hands over its encodable.
package encoding;

public interface FallbackExpression {
    Encodable toEncodable();
}
