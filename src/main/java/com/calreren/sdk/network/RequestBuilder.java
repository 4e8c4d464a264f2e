package com.calreren.sdk.network;

import com.calreren.sdk.box.UrlBuilder;
import com.calreren.sdk.infra.JGOLogger;
import com.calreren.sdk.jslite.JGOExpressionParser;
import com.calreren.sdk.persistent.SceneRepository;
import com.calreren.sdk.util.ValueConverter;

/**
 * The request set-up that the container builds once for the image downloader, the scene downloader
 * and the prefetch queue; none of its members is called.
 */
public final class RequestBuilder implements NetworkConfig {
    public RequestBuilder(SceneRepository sceneRepository, JGOExpressionParser expressionParser, UrlBuilder urlBuilder,
            ValueConverter valueConverter, JGOLogger logger) {
    }
}
