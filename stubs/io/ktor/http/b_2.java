// Stand-in for R8's short name of ktor-http's io.ktor.http.ContentType.Application, with the
// members the inspector and the share dialog read: a = FormUrlEncoded, b = OctetStream, c = Xml, d = Json.
package io.ktor.http;

public final class b_2 {
    public static final ContentType a = ContentType.Application.INSTANCE.getFormUrlEncoded();
    public static final ContentType b = ContentType.Application.INSTANCE.getOctetStream();
    public static final ContentType c = ContentType.Application.INSTANCE.getXml();
    public static final ContentType d = ContentType.Application.INSTANCE.getJson();
}
