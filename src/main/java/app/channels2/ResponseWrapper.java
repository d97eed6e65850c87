/*
 * Adapts any supported body content into one readable channel, chosen once in the constructor by
 * the delegate's kind, while content length, type and headers are read straight from the delegate.
 * getContent hands that stored channel, the call context, the delegate's length and the transfer
 * listener to IterableLogger.observe, so the length reported there always matches the delegate's.
 */
package app.channels2;

import androidx.fragment.app.z_2;

import kotlin.jvm.internal.Intrinsics;

import content.BodyContent;
import content.ByteArrayBody;
import content.ChannelBodyContent;
import content.EmptyBody;

import coroutinecontext.CoroutineContextHolder;

import coroutineutil.CoroutineLauncher;

import http.HeaderValues;
import okhttp3.MediaType;

import io.ktor.utils.io.o_2;
import io.ktor.utils.io.p_2;

import kotlinx.coroutines.b1_2;
import kotlinx.coroutines.g1_2;

import listeners.TransferListener;

import logging.IterableLogger;

import streaming.StreamingContent;

import writing.ChannelWriters;

public final class ResponseWrapper extends ChannelBodyContent {
    public final TransferListener callData;
    public final p_2 encodeCookiesIntoHeaders;
    public final CoroutineContextHolder callContext;
    public final BodyContent delegate;

    /**
     * Byte-array bodies get a channel over their bytes, empty bodies take the shared value held in
     * o_2.b, and channel bodies reuse their own channel. Streaming bodies get a writer started in
     * callContext that runs ChannelReadCoroutine on the delegate. Any other kind throws z_2, so a
     * wrapper is never built without a channel.
     */
    public ResponseWrapper(BodyContent delegate, g1_2 callContext, TransferListener callData) {
        p_2 channel;
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        super();
        this.callContext = callContext;
        this.callData = callData;
        if (delegate instanceof ByteArrayBody) {
            channel = CoroutineLauncher.channelOf(((ByteArrayBody) delegate).getBytes());
        } else {
            if (delegate instanceof EmptyBody) {
                p_2.a.getClass();
                channel = (p_2) o_2.b.getValue();
            } else if (delegate instanceof ChannelBodyContent) {
                channel = ((ChannelBodyContent) delegate).getContent();
            } else {
                if (!(delegate instanceof StreamingContent)) throw new z_2();
                channel = ChannelWriters.writer(b1_2.x, callContext, true, new ChannelReadCoroutine(delegate, null)).channel;
            }
        }
        this.encodeCookiesIntoHeaders = channel;
        this.delegate = delegate;
    }


    @Override
    public final Long getContentLength() {
        return this.delegate.getContentLength();
    }


    @Override
    public final MediaType getContentType() {
        return this.delegate.getContentType();
    }


    @Override
    public final HeaderValues getHeaders() {
        return this.delegate.getHeaders();
    }


    @Override
    public final p_2 getContent() {
        // Runs observe on every call over the one channel stored at construction, and the length
        // passed is null whenever the delegate's is.
        return IterableLogger.observe(this.encodeCookiesIntoHeaders, this.callContext, getContentLength(), this.callData);
    }
}
