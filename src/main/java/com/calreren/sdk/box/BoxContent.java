package com.calreren.sdk.box;

/**
 * What an image box shows: an image at a URL (Url) or a QR code built locally (QRCode).
 */
public abstract class BoxContent {
}
