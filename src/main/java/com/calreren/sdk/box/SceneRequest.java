/*
 * A scene destination request that holds nine values and builds toString, equals and hashCode over
 * them in one fixed order: sceneId, contentId, reportJson, smsKeyword, data, back, params,
 * fragment, uri. The constructor takes its arguments in that same order, though the fields are
 * declared alphabetically. Every field is final; only the params map's contents can change after
 * construction.
 */
package com.calreren.sdk.box;

import java.util.LinkedHashMap;
import java.util.Map;

import app.compose.ComposeHelpers;
import com.calreren.sdk.ui.Preconditions2;

/**
 * Scene destination request with value equality. equals compares all nine fields with
 * null-tolerant areEqual.
 */
public final class SceneRequest extends DestinationRequests {
    public final ContentId contentId;
    public final Integer back;
    public final String data;
    public final String fragment;
    /**
     * Declared as a raw Map, but the constructor accepts only a LinkedHashMap, so params iterate
     * in insertion order, and toString prints them in that order.
     */
    public final Map params;
    public final String reportJson;
    public final SceneId sceneId;
    public final String smsKeyword;
    public final String uri;

    /**
     * The params map is stored as given, not copied. Later changes to it show up in equals,
     * hashCode and toString.
     */
    public SceneRequest(SceneId sceneId, ContentId contentId, String reportJson, String smsKeyword, String data, Integer back, LinkedHashMap params, String fragment, String uri) {
        // Nothing is validated here, so any field, sceneId included, may be null after
        // construction.
        this.sceneId = sceneId;
        this.contentId = contentId;
        this.reportJson = reportJson;
        this.smsKeyword = smsKeyword;
        this.data = data;
        this.back = back;
        this.params = params;
        this.fragment = fragment;
        this.uri = uri;
    }

    @Override
    public final String toString() {
        // The prefix is "Scene", not the class name, so the output reads like Scene(sceneId=...,
        // contentId=..., ..., uri=...).
        StringBuilder sb = new StringBuilder("Scene(sceneId=");
        sb.append(this.sceneId);
        sb.append(", contentId=");
        sb.append(this.contentId);
        sb.append(", reportJson=");
        sb.append(this.reportJson);
        sb.append(", smsKeyword=");
        sb.append(this.smsKeyword);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", back=");
        sb.append(this.back);
        sb.append(", params=");
        sb.append(this.params);
        sb.append(", fragment=");
        sb.append(this.fragment);
        sb.append(", uri=");
        // The helper appends uri and then the closing parenthesis, and returns the finished
        // string.
        return ComposeHelpers.appendStringChar(sb, this.uri, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also rejects null, and because the class is final, no subclass can make
        // equals asymmetric.
        if (!(obj instanceof SceneRequest)) {
            return false;
        }
        SceneRequest scene2 = (SceneRequest) obj;
        // The && chain stops at the first unequal field, and sceneId is compared first.
        return Preconditions2.areEqual(this.sceneId, scene2.sceneId) && Preconditions2.areEqual(this.contentId, scene2.contentId) && Preconditions2.areEqual(this.reportJson, scene2.reportJson) && Preconditions2.areEqual(this.smsKeyword, scene2.smsKeyword) && Preconditions2.areEqual(this.data, scene2.data) && Preconditions2.areEqual(this.back, scene2.back) && Preconditions2.areEqual(this.params, scene2.params) && Preconditions2.areEqual(this.fragment, scene2.fragment) && Preconditions2.areEqual(this.uri, scene2.uri);
    }

    @Override
    public final int hashCode() {
        // sceneId is dereferenced directly, so a null value throws
        // NullPointerException here. The other fields contribute 0 when null.
        int hashCode = this.sceneId.hashCode() * 31;
        ContentId contentId = this.contentId;
        // For example, if sceneId hashes to 1 and every other field is null, the result is 31 to
        // the eighth power, which wraps silently in int arithmetic.
        int hashCode2 = (hashCode + (contentId == null ? 0 : contentId.hashCode())) * 31;
        String reportJson = this.reportJson;
        int hashCode3 = (hashCode2 + (reportJson == null ? 0 : reportJson.hashCode())) * 31;
        String smsKeyword = this.smsKeyword;
        int hashCode4 = (hashCode3 + (smsKeyword == null ? 0 : smsKeyword.hashCode())) * 31;
        String data = this.data;
        int hashCode5 = (hashCode4 + (data == null ? 0 : data.hashCode())) * 31;
        Integer back = this.back;
        int hashCode6 = (hashCode5 + (back == null ? 0 : back.hashCode())) * 31;
        Map params = this.params;
        int hashCode7 = (hashCode6 + (params == null ? 0 : params.hashCode())) * 31;
        String fragment = this.fragment;
        // uri is added last without a further multiplication by 31. Each earlier field is
        // multiplied once per field that follows it.
        return (this.uri == null ? 0 : this.uri.hashCode()) + ((hashCode7 + (fragment != null ? fragment.hashCode() : 0)) * 31);
    }
}
