/*
 * Runs one deferred action chosen by an integer code, with both objects it works on fixed when the
 * instance is built. run() switches on the code, casts target and payload to the types that branch
 * expects, and then does one job. The jobs include handing values to callbacks, swapping a video
 * surface, forwarding media metrics, working out the network type, drawing player overlay
 * controls, completing a future and answering RTSP messages. The three fields are final, so a
 * caller must pair each code with objects of exactly the types its branch casts, or run() throws
 * ClassCastException. Code 23 goes to handleRtspMessage, which matches responses to pending
 * requests by CSeq and answers server requests with 405.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.SparseArray;
import android.view.Surface;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.util.Consumer;
import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.Util;
import androidx.media3.ui.PlayerView;

import com.google.common.base.Joiner;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.SettableFuture;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.chip.Chip;
import com.sollevel.app.ui.features.player.PlayerFragment;
import com.sollevel.app.ui.features.player.leanback.PlayerFragmentLeanback;
import com.sollevel.app.ui.features.videoplayer.VideoPlayerFragment;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no state beyond the three final fields, so running one instance twice repeats its action on
 * the same two objects.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); any code without its own case falls to the default branch,
     * which expects an ObjectHolder target and a VideoSize payload.
     */
    public final int type;
    public final Object target;
    public final Object payload;

    /**
     * Stores the arguments unchecked; a null target or payload only fails once run() casts and
     * dereferences it.
     */
    public DispatchRunnable(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    // Handles one RTSP message given as lines: either a response to a pending request,
    // or a request sent by the server, which is answered with 405.
    private void handleRtspMessage() {
        // The target must be a CallbackHub whose owner is the RtspClient; the payload is the
        // message split into lines, with the start line first.
        CallbackHub hub = (CallbackHub) target;
        List lines = (ImmutableList) payload;
        RtspClient client = (RtspClient) hub.owner;
        // The sender both sends follow-up requests and keeps the CSeq counter that the request
        // branch advances at the end.
        RtspRecord sender = client.requestSender;
        SparseArray pendingRequests = client.pendingRequests;
        Pattern statusLinePattern = RtspMessageUtil.STATUS_LINE_PATTERN;
        // A match on the status-line pattern means the message is a response; anything else is
        // parsed as a server request.
        if (statusLinePattern.matcher((CharSequence) lines.get(0)).matches()) {
            Matcher matcher = statusLinePattern.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(matcher.matches());
            String statusCodeString = matcher.group(1);
            // getClass() is called only to force a NullPointerException when the status-code group
            // is null, before parseInt runs.
            statusCodeString.getClass();
            int statusCode = Integer.parseInt(statusCodeString);
            // The first empty line separates the headers from the body, and it must come after the
            // start line; with no empty line indexOf gives -1 and the check fails. For example,
            // ["RTSP/1.0 200 OK", "CSeq: 3", "", "v=0"] gives index 2, header lines ["CSeq: 3"]
            // and body "v=0".
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            List headerLines = lines.subList(1, emptyLineIndex);
            HeadersBuilder headersBuilder = new HeadersBuilder(27);
            headersBuilder.addLines(headerLines);
            RtspHeaders headers = new RtspHeaders(headersBuilder);
            String lineSeparator = RtspMessageUtil.CRLF;
            Joiner joiner = Joiner.on(lineSeparator);
            // The body starts just past the empty line; a multi-line body is joined back together
            // with CRLF.
            emptyLineIndex++;
            String body = joiner.join(lines.subList(emptyLineIndex, lines.size()));
            // CSeq is required: a missing header throws NullPointerException and a non-numeric one
            // throws NumberFormatException, both before the try block, so they leave run()
            // uncaught.
            String cseqString = headers.get("CSeq");
            cseqString.getClass();
            int cseq = Integer.parseInt(cseqString);
            SessionInfoListener sessionInfoListener = client.sessionInfoListener;
            // A response whose CSeq has no pending request is dropped without any action; a
            // matched request is removed first, so a repeated response with the same CSeq is
            // ignored too.
            RtspRequest request = (RtspRequest) pendingRequests.get(cseq);
            if (request != null) {
                pendingRequests.remove(cseq);
                int method = request.method;
                Exception error;
                try {
                    // Statuses are tested in a fixed order: 200 goes to the per-method switch, 401
                    // to authentication, 461 to transport handling, 301 or 302 to redirection, and
                    // any other code becomes an error such as "<method> 404".
                    if (statusCode != 200) {
                        if (statusCode != 401) {
                            if (statusCode != 461) {
                                if (statusCode != 301 && statusCode != 302) {
                                    RtspClient.dispatchError(client, new RtspException(RtspMessageUtil.toMethodString(method) + " " + statusCode));
                                    return;
                                }
                                // A state of -1 is kept; any other state goes back to 0 before the
                                // session is described again at the new location.
                                if (client.state != -1) {
                                    client.state = 0;
                                }
                                String location = headers.get("Location");
                                if (location == null) {
                                    sessionInfoListener.onFailure("Redirection without new location.", null);
                                    return;
                                }
                                // client.uri is replaced by the Location value inside the call,
                                // and user info from that URI replaces the stored credentials only
                                // when the URI has some.
                                RtspUserInfo userInfo = RtspMessageUtil.parseUserInfo(client.uri = Uri.parse(location));
                                if (userInfo != null) {
                                    client.userInfo = userInfo;
                                }
                                Uri uri = client.uri;
                                String sessionId = client.sessionId;
                                // Sends a fresh request of type 2, the type the failure message
                                // below calls DESCRIBE, with Accept application/sdp to the
                                // redirected URI.
                                sender.sendRequest(sender.createRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                                return;
                            }
                            // A 461 answer to a type-10 request whose Transport header lacks "TCP"
                            // gives UnsupportedTransportException, so the caller can tell that
                            // case apart from other failures; the request must have a Transport
                            // header, or getClass() throws.
                            String message = RtspMessageUtil.toMethodString(method) + " " + statusCode;
                            String transport = request.headers.get("Transport");
                            transport.getClass();
                            RtspClient.dispatchError(client, method == 10 && !transport.contains("TCP") ? new UnsupportedTransportException(message) : new RtspException(message));
                            return;
                        }
                        // A 401 is retried only once, and only when credentials are known; a
                        // second 401, or one without credentials, falls through to the error
                        // below.
                        if (client.userInfo != null && !client.receivedAuthorizationRequest) {
                            // Header names are normalized before the lookup, so WWW-Authenticate
                            // is found however the server cased it; an empty list is a parse
                            // error, reported through the catch below.
                            ImmutableList authenticateHeaders = headers.values.get(RtspHeaders.normalizeName("WWW-Authenticate"));
                            if (authenticateHeaders.isEmpty()) {
                                throw RtspParseException.create("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Parses the headers in order and stops at the first one with scheme 2
                            for (int i = 0; i < authenticateHeaders.size() && (client.authenticationInfo = RtspMessageUtil.parseWwwAuthenticateHeader((String) authenticateHeaders.get(i))).authScheme != 2; i++) {
                            }
                            // The request is resent after authenticationInfo has been filled in,
                            // and the flag is set afterwards so that a further 401 ends in an
                            // error. If no header has scheme 2, authenticationInfo holds the last
                            // header parsed.
                            sender.retryLastRequest();
                            client.receivedAuthorizationRequest = true;
                            return;
                        }
                        RtspClient.dispatchError(client, new RtspException(RtspMessageUtil.toMethodString(method) + " " + statusCode));
                        return;
                    }
                    // A 200 response triggers the follow-up for the method of the matched request.
                    switch (method) {
                        // These request types need nothing further once they succeed.
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // The body is parsed as a session description; a parse failure of
                            // either caught type becomes an RtspException through dispatchError.
                            hub.onDescribeResponse(new TaggedResult(16, headers, SessionDescriptionParser.parse(body), false));
                            return;
                        case 4:
                            {
                                // The Public header lists the methods the server allows; when a
                                // keep-alive monitor already exists, this response is taken as a
                                // keep-alive reply and nothing more happens.
                                List publicMethods = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(headers.get("Public")));
                                if (client.keepAliveMonitor != null) {
                                    return;
                                }
                                // An empty Public list counts as no restriction; only a non-empty
                                // list that lacks type 2 stops the session with a failure.
                                if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                    sessionInfoListener.onFailure("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri uri = client.uri;
                                String sessionId = client.sessionId;
                                sender.sendRequest(sender.createRequest(2, sessionId, ImmutableMap.of("Accept", "application/sdp"), uri));
                                return;
                            }
                        case 5:
                            hub.onPauseResponse();
                            return;
                        case 6:
                            {
                                // A missing Range header falls back to RangeHeader.DEFAULT, and a
                                // malformed RTP-Info header gives an empty timing list, so
                                // playback can still start.
                                String range = headers.get("Range");
                                RangeHeader rangeHeader = range == null ? RangeHeader.DEFAULT : RangeHeader.parse(range);
                                ImmutableList trackTimings;
                                try {
                                    String rtpInfo = headers.get("RTP-Info");
                                    if (rtpInfo == null) {
                                        trackTimings = ImmutableList.of();
                                    } else {
                                        trackTimings = RtpInfoParser.parse(client.uri, rtpInfo);
                                    }
                                } catch (RtspParseException e) {
                                    trackTimings = ImmutableList.of();
                                }
                                ImmutableList timings = ImmutableList.copyOf(trackTimings);
                                int state = client.state;
                                // Playback may start only from state 1 or 2, and the state becomes
                                // 2 afterwards.
                                Checks.checkState(state == 1 || state == 2);
                                client.state = 2;
                                if (client.keepAliveMonitor == null) {
                                    // Keep-alives run at half the session timeout, e.g. a 60000 ms
                                    // timeout posts the monitor after 30000 ms. The monitor is
                                    // created once per client, and the started flag stops it from
                                    // being posted twice.
                                    long interval = client.sessionTimeoutMs / 2L;
                                    KeepAliveMonitor monitor = new KeepAliveMonitor(client, interval);
                                    client.keepAliveMonitor = monitor;
                                    if (!monitor.started) {
                                        monitor.started = true;
                                        monitor.handler.postDelayed(monitor, interval);
                                    }
                                }
                                client.pendingSeekPositionUs = -9223372036854775807L;
                                // The range start is given in milliseconds and passed on in
                                // microseconds, e.g. 1500 ms becomes 1500000 us.
                                client.playbackEventListener.onPlaybackStarted(Util.msToUs(rangeHeader.startTimeMs), timings);
                                return;
                            }
                        case 10:
                            {
                                // A type-10 response must carry both Session and Transport; the
                                // session id and timeout it gives are what later requests and the
                                // keep-alive interval above use.
                                String session = headers.get("Session");
                                String transport = headers.get("Transport");
                                if (session == null || transport == null) {
                                    throw RtspParseException.create("Missing mandatory session or transport header", null);
                                }
                                SessionHeader sessionHeader = RtspMessageUtil.parseSessionHeader(session);
                                // A client in state -1 fails this check; otherwise the state moves
                                // to 1, the state that the type-6 branch accepts.
                                Checks.checkState(client.state != -1);
                                client.state = 1;
                                client.sessionId = sessionHeader.sessionId;
                                client.sessionTimeoutMs = sessionHeader.timeoutMs;
                                client.continueSetup();
                                return;
                            }
                        default:
                            // A request type with no case here throws IllegalStateException, which
                            // the two catch clauses below do not catch.
                            throw new IllegalStateException();
                    }
                } catch (RtspParseException e) {
                    error = e;
                } catch (IllegalArgumentException e) {
                    error = e;
                }
                RtspClient.dispatchError(client, new RtspException(error));
            }
        } else {
            // For a server request, the method and URI are parsed only so that a malformed start
            // line throws; their values are not used.
            Matcher matcher = RtspMessageUtil.REQUEST_LINE_PATTERN.matcher((CharSequence) lines.get(0));
            Checks.checkArgument(matcher.matches());
            String methodString = matcher.group(1);
            methodString.getClass();
            RtspMessageUtil.parseMethodString(methodString);
            String requestUri = matcher.group(2);
            requestUri.getClass();
            Uri.parse(requestUri);
            int emptyLineIndex = lines.indexOf("");
            Checks.checkArgument(emptyLineIndex > 0);
            List headerLines = lines.subList(1, emptyLineIndex);
            HeadersBuilder headersBuilder = new HeadersBuilder(27);
            headersBuilder.addLines(headerLines);
            RtspHeaders headers = new RtspHeaders(headersBuilder);
            String lineSeparator = RtspMessageUtil.CRLF;
            // The body is joined but not kept, since the reply does not depend on it.
            Joiner.on(lineSeparator).join(lines.subList(emptyLineIndex + 1, lines.size()));
            String cseqString = headers.get("CSeq");
            cseqString.getClass();
            // The request's CSeq is echoed in the reply so the server can match it to its request.
            int cseq = Integer.parseInt(cseqString);
            RtspClient owner;
            // Reply headers are built from the client's user agent, the echoed CSeq and the
            // current session id.
            HeadersBuilder responseHeadersBuilder = new HeadersBuilder((owner = (RtspClient) sender.extra).userAgent, cseq, owner.sessionId);
            // The reply code is fixed at 405 with an empty body, so the table below always yields
            // "Method Not Allowed" here.
            RtspRecord response = new RtspRecord(405, new RtspHeaders(responseHeadersBuilder), "", 16);
            RtspHeaders responseHeaders = (RtspHeaders) response.headers;
            int code = response.number;
            // Every reply must carry CSeq; the builder above puts it in.
            Checks.checkArgument(responseHeaders.get("CSeq") != null);
            ImmutableList.Builder builder = ImmutableList.builderWithExpectedSize(4);
            ImmutableList responseLines;
            // Maps the code to its reason phrase; a code outside the table calls Failures.fail()
            // and leaves responseLines null.
            buildResponse: {
                String reasonPhrase;
                if (code != 200) {
                    if (code != 461) {
                        if (code != 500) {
                            if (code != 505) {
                                if (code != 301) {
                                    if (code != 302) {
                                        if (code != 400) {
                                            if (code != 401) {
                                                if (code != 404) {
                                                    if (code != 405) {
                                                        switch (code) {
                                                            case 454:
                                                                reasonPhrase = "Session Not Found";
                                                                break;
                                                            case 455:
                                                                reasonPhrase = "Method Not Valid In This State";
                                                                break;
                                                            case 456:
                                                                reasonPhrase = "Header Field Not Valid";
                                                                break;
                                                            case 457:
                                                                reasonPhrase = "Invalid Range";
                                                                break;
                                                            default:
                                                                Failures.fail();
                                                                responseLines = null;
                                                                break buildResponse;
                                                        }
                                                    } else {
                                                        reasonPhrase = "Method Not Allowed";
                                                    }
                                                } else {
                                                    reasonPhrase = "Not Found";
                                                }
                                            } else {
                                                reasonPhrase = "Unauthorized";
                                            }
                                        } else {
                                            reasonPhrase = "Bad Request";
                                        }
                                    } else {
                                        reasonPhrase = "Move Temporarily";
                                    }
                                } else {
                                    reasonPhrase = "Move Permanently";
                                }
                            } else {
                                reasonPhrase = "RTSP Version Not Supported";
                            }
                        } else {
                            reasonPhrase = "Internal Server Error";
                        }
                    } else {
                        reasonPhrase = "Unsupported Transport";
                    }
                } else {
                    reasonPhrase = "OK";
                }
                // For example, the start line is "RTSP/1.0 405 Method Not Allowed", then one "Key:
                // value" line per header value (a key with two values gives two lines), then an
                // empty line and the body. Locale.US keeps the formatting independent of the
                // device locale.
                builder.add("RTSP/1.0 " + code + " " + reasonPhrase);
                ImmutableListMultimap fields = responseHeaders.values;
                Iterator iterator = fields.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    ImmutableList values = fields.get(key);
                    for (int k = 0; k < values.size(); k++) {
                        Object[] args = {key, values.get(k)};
                        builder.add(String.format(Locale.US, "%s: %s", args));
                    }
                }
                builder.add("");
                builder.add((String) response.extra);
                responseLines = builder.build();
            }
            // The finished lines go out over the client's message channel.
            owner.messageChannel.send(responseLines);
            // Keeps the sender's counter at least one past the CSeq just answered, e.g. counter 5
            // and CSeq 7 give 8, while counter 9 stays 9.
            int lastCseq = sender.number;
            cseq++;
            sender.number = Math.max(lastCseq, cseq);
        }
    }

    @Override
    public void run() {
        // Each case casts target and payload to fixed types; a mismatched pair throws
        // ClassCastException.
        switch (type) {
            case 25:
                {
                    PairReceiver receiver = (PairReceiver) target;
                    ValuePair pair = (ValuePair) payload;

                    // Unpacks the pair into the receiver's two arguments.
                    receiver.receive(pair.first, pair.second);
                    break;
                }
            case 26:
                {
                    KeyedCallback callback = (KeyedCallback) target;
                    List list = (List) payload;
                    // The consumer sits inside the keyed callback and receives the callback's key
                    // together with the payload list.
                    ListConsumer consumer = (ListConsumer) callback.target;

                    consumer.onList((String) callback.key, list);
                    break;
                }
            case 24:
                {
                    VideoSurfaceHolder holder = (VideoSurfaceHolder) target;
                    SurfaceTexture texture = (SurfaceTexture) payload;

                    // The old texture and surface are read before they are replaced, so they can
                    // be released once the new surface is in place.
                    SurfaceTexture oldTexture = holder.surfaceTexture;
                    Surface oldSurface = holder.surface;
                    Surface newSurface = new Surface(texture);
                    holder.surfaceTexture = texture;
                    holder.surface = newSurface;
                    // Every registered player is given the new surface before the old objects are
                    // released. The loop runs over a copy-on-write snapshot, so listeners added or
                    // removed meanwhile do not break it.
                    for (PlayerListenerWrapper wrapper : (CopyOnWriteArrayList<PlayerListenerWrapper>) holder.listeners) {
                        wrapper.player.setSurface(newSurface);
                    }
                    // On the first call there is no earlier texture or surface to release.
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    break;
                }
            case 21:
                {
                    UploadTask task = (UploadTask) target;
                    CountDownLatch latch = (CountDownLatch) payload;

                    // Uploads the stored context with its priority raised to HIGHEST, using mode
                    // 1.
                    try {
                        ContextHolder holder = task.contextHolder;
                        Priority priority = Priority.HIGHEST;
                        SendContext context = ((SendContext) holder.context).withPriority(priority);
                        RuntimeRegistry.getInstance().uploader.upload(context, 1);
                    } catch (Exception ignored) {

                    }

                    // Any Exception from the upload is ignored, so the latch is still counted down
                    // and a waiting thread is released.
                    latch.countDown();
                    break;
                }
            case 12:
                {
                    TaggedReceiver receiver = (TaggedReceiver) target;
                    Context context = (Context) payload;
                    NetworkTypeObserver observer = (NetworkTypeObserver) receiver.target;
                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    // Starts at 4, the result kept for the listed subtypes below that only leave
                    // the block.
                    int networkType = 4;
                    // Maps the active network to a network type code; 0 when it cannot be read
                    resolved: {
                        unknown: {
                            // A missing ConnectivityManager, a SecurityException, or subtype 20
                            // below API 29 each leave the inner block and end up with 0.
                            if (connectivityManager != null) {
                                NetworkInfo networkInfo;
                                try {
                                    networkInfo = connectivityManager.getActiveNetworkInfo();
                                } catch (SecurityException ignored) {
                                    break unknown;
                                }
                                // No active network, or one that is not connected, gives 1.
                                if (networkInfo == null || !networkInfo.isConnected()) {
                                    networkType = 1;
                                    break resolved;
                                }
                                // Type 1 gives 2, type 6 gives 5, type 9 gives 7 and other
                                // non-zero types give 8; types 0, 4 and 5 are refined by subtype
                                // below.
                                int networkInfoType = networkInfo.getType();
                                if (networkInfoType != 0) {
                                    if (networkInfoType == 1) {
                                        networkType = 2;
                                        break resolved;
                                    }
                                    if (networkInfoType != 4 && networkInfoType != 5) {
                                        if (networkInfoType != 6) {
                                            if (networkInfoType != 9) {
                                                networkType = 8;
                                                break resolved;
                                            }
                                            networkType = 7;
                                            break resolved;
                                        }
                                        networkType = 5;
                                        break resolved;
                                    }
                                }
                                // Subtypes 1 and 2 give 3, the listed group keeps 4, 13 gives 5,
                                // 18 gives 2, 20 gives 9 from API 29 on, and any other subtype
                                // gives 6. For example, type 0 with subtype 13 gives 5.
                                switch (networkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break resolved;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        break resolved;
                                    case 13:
                                        networkType = 5;
                                        break resolved;
                                    case 18:
                                        networkType = 2;
                                        break resolved;
                                    case 20:
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                            break resolved;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break resolved;
                                }
                            }
                        }
                        networkType = 0;
                    }
                    // From API 31 on, a result of 5 is not reported directly; the observer is
                    // passed to the telephony helper instead.
                    if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                        TelephonyCallbackHelper.register(context, observer);
                    } else {
                        observer.updateNetworkType(networkType);
                    }
                    break;
                }
            case 11:
                {
                    NetworkTypeObserver observer = (NetworkTypeObserver) target;
                    Context context = (Context) payload;
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    // The receiver is a TaggedReceiver with code 4 that wraps the observer and
                    // receives connectivity-change broadcasts.
                    context.registerReceiver(new TaggedReceiver(4, observer), filter);
                    break;
                }
            case 6:
                {
                    AttachedDeviceInfoProvider provider = (AttachedDeviceInfoProvider) target;
                    NetworkEvent event = (NetworkEvent) payload;
                    // Codes 5 through 9 hand each media-metrics event to the matching static
                    // report method of the provider.
                    AttachedDeviceInfoProvider.reportNetworkEvent(provider, event);
                    break;
                }
            case 10:
                {
                    Consumer consumer = (Consumer) target;
                    Object event = payload;
                    // Codes 10 and 1 behave the same way: the payload goes unchanged to the
                    // consumer.
                    consumer.accept(event);
                    break;
                }
            case 9:
                {
                    AttachedDeviceInfoProvider provider = (AttachedDeviceInfoProvider) target;
                    PlaybackStateEvent event = (PlaybackStateEvent) payload;
                    AttachedDeviceInfoProvider.reportPlaybackState(provider, event);
                    break;
                }
            case 14:
                {
                    DownloadUtils downloadUtils = (DownloadUtils) target;
                    // Codes 14 and 13 pass a download failure or progress event to the matching
                    // DownloadUtils handler.
                    FailureNotifier.Event event = (FailureNotifier.Event) payload;
                    DownloadUtils.onDownloadFailure(downloadUtils, event);
                    break;
                }
            case 13:
                {
                    DownloadUtils downloadUtils = (DownloadUtils) target;
                    ProgressNotifier.Event event = (ProgressNotifier.Event) payload;
                    DownloadUtils.onDownloadProgress(downloadUtils, event);
                    break;
                }
            case 5:
                AttachedDeviceInfoProvider.reportTrackChange((AttachedDeviceInfoProvider) target, (TrackChangeEvent) payload);
                break;
            case 7:
                AttachedDeviceInfoProvider.reportPlaybackError((AttachedDeviceInfoProvider) target, (PlaybackErrorEvent) payload);
                break;
            case 8:
                AttachedDeviceInfoProvider.reportPlaybackMetrics((AttachedDeviceInfoProvider) target, (PlaybackMetrics) payload);
                break;
            case 3:
                {
                    ObjectPool pool = (ObjectPool) target;
                    PooledItem item = (PooledItem) payload;
                    // The item is reset before it goes back to the pool, and the concurrent deque
                    // lets other threads take or return items at the same time.
                    item.reset();
                    ((ConcurrentLinkedDeque) pool.availableItems).add(item);
                    break;
                }
            case 4:
                {
                    PlayerStateUpdater updater = (PlayerStateUpdater) target;
                    CallbackHub hub = (CallbackHub) payload;
                    // Replaces the whole stored state with one built from the hub and the current
                    // playback info.
                    updater.stateReference.set(updater.buildState(hub, updater.playbackInfo, 0));
                    break;
                }
            case 1:
                {
                    Consumer consumer = (Consumer) target;
                    Object value = payload;
                    consumer.accept(value);
                    break;
                }
            case 16:
                {
                    // isVideoPresent holds hasNext and drives the skip-forward buttons;
                    // canGoPrevious drives the skip-back buttons.
                    PlayerRenderState lambda = (PlayerRenderState) target;
                    PlayerFragmentLeanback leanback = (PlayerFragmentLeanback) payload;
                    Object local = lambda.overlayState;
                    boolean isVideoPresent = lambda.hasNext;
                    boolean canGoPrevious = lambda.hasPrevious;
                    SourceInfo source = lambda.source;
                    OverlayInfo overlay = lambda.overlay;

                    // A StreamState shows the controls container and renders into it; if getting
                    // the binding throws, the error is reported and rendering goes on. Any other
                    // overlay state hides the overlay.
                    if (local instanceof StreamState) {
                        try {
                            ((ChannelPlayerBinding) leanback.getBinding()).controlsContainer.root.setVisibility(View.VISIBLE);
                        } catch (Throwable exception) {
                            ErrorReporter.report(new Exception(exception));
                        }

                        leanback.getControlsController().render((StreamState) local);
                    } else {
                        leanback.hideOverlay();
                    }

                    PlayerControls infoControls = leanback.getPlayerControls();
                    boolean controlsEnabled = overlay.controlsEnabled;
                    boolean showDetails = overlay.showDetails;
                    // The info message always shows the overlay title and subtitle; showDetails
                    // only decides whether the chip and details view are visible.
                    infoControls.showInfoMessage(overlay.title, overlay.subtitle);
                    View subtitleChip = (Chip) leanback.getPlayerControls().subtitleChip.getValue();
                    // The lazily held chip may be null, in which case its visibility is left
                    // alone.
                    if (subtitleChip != null) {
                        subtitleChip.setVisibility(showDetails ? View.VISIBLE : View.GONE);
                    }

                    ComposableController controller = leanback.getControlsController();
                    PlayerControllerBinding controllerBinding = controller.binding;
                    // The controller's flag is set whether or not its details view exists, so the
                    // two stay consistent.
                    controller.detailsVisible = showDetails;
                    View detailsView = controllerBinding.detailsView;
                    if (detailsView != null) {
                        detailsView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
                    }

                    // With no source, both the chip and the title get null; actions 0 and 1 tell
                    // the chip click apart from the title click.
                    leanback.getPlayerControls().setChipText(source != null ? source.name : null, new LeanbackFragmentAction(lambda, leanback, 0));
                    leanback.getControlsController().showTitle(source != null ? source.name : null, new LeanbackFragmentAction(lambda, leanback, 1));
                    // The player is attached on every render, along with the flag that decides
                    // whether controls appear on their own.
                    leanback.getPlayerControls().setPlayer(lambda.player, lambda.autoShowControls);

                    PlayerControls controls = leanback.getPlayerControls();
                    Object skipBackButton = controls.skipBackButton.getValue();
                    // All three skip-back buttons, in the top controls, the bottom bar and the
                    // controller, follow canGoPrevious together.
                    ViewUtils.setShown((ImageButton) skipBackButton, canGoPrevious);
                    ViewUtils.setShown(controls.bottomBar.skipBackButton, canGoPrevious);
                    ViewUtils.setShown(leanback.getControlsController().binding.previousButton, canGoPrevious);

                    PlayerControls nextControls = leanback.getPlayerControls();
                    Object skipForwardButton = nextControls.skipForwardButton.getValue();
                    // All three skip-forward buttons follow isVideoPresent, which is hasNext.
                    ViewUtils.setShown((ImageButton) skipForwardButton, isVideoPresent);
                    ViewUtils.setShown(nextControls.bottomBar.skipForwardButton, isVideoPresent);
                    ViewUtils.setShown(leanback.getControlsController().binding.nextButton, isVideoPresent);

                    // controlsEnabled drives both the fullscreen button and the controller's
                    // controls.
                    leanback.getPlayerControls().setFullscreenVisible(controlsEnabled);
                    leanback.getControlsController().setControlsVisible(controlsEnabled);
                    break;
                }
            case 15:
                {
                    // Does the same as code 16 for the phone player fragment, using
                    // PlayerFragmentAction and that fragment's binding type.
                    PlayerRenderState lambda = (PlayerRenderState) target;
                    PlayerFragment fragment = (PlayerFragment) payload;
                    Object local = lambda.overlayState;
                    boolean isVideoPresent = lambda.hasNext;
                    boolean canGoPrevious = lambda.hasPrevious;
                    SourceInfo source = lambda.source;
                    OverlayInfo overlay = lambda.overlay;

                    // A StreamState shows the controls container and renders into it, with a
                    // binding error reported rather than thrown; any other state hides the
                    // overlay.
                    if (local instanceof StreamState) {
                        try {
                            ((PlayerBinding) fragment.getBinding()).controlsContainer.root.setVisibility(View.VISIBLE);
                        } catch (Throwable exception) {
                            ErrorReporter.report(new Exception(exception));
                        }

                        fragment.getControlsController().render((StreamState) local);
                    } else {
                        fragment.hideOverlay();
                    }

                    PlayerControls infoControls = fragment.getPlayerControls();
                    boolean controlsEnabled = overlay.controlsEnabled;
                    boolean showDetails = overlay.showDetails;
                    infoControls.showInfoMessage(overlay.title, overlay.subtitle);
                    View subtitleChip = (Chip) fragment.getPlayerControls().subtitleChip.getValue();
                    if (subtitleChip != null) {
                        subtitleChip.setVisibility(showDetails ? View.VISIBLE : View.GONE);
                    }

                    ComposableController controller = fragment.getControlsController();
                    PlayerControllerBinding controllerBinding = controller.binding;
                    controller.detailsVisible = showDetails;
                    View detailsView = controllerBinding.detailsView;
                    if (detailsView != null) {
                        detailsView.setVisibility(showDetails ? View.VISIBLE : View.GONE);
                    }

                    // With no source, the chip and the title both get null; actions 0 and 1 tell
                    // the two clicks apart.
                    fragment.getPlayerControls().setChipText(source != null ? source.name : null, new PlayerFragmentAction(lambda, fragment, 0));
                    fragment.getControlsController().showTitle(source != null ? source.name : null, new PlayerFragmentAction(lambda, fragment, 1));
                    fragment.getPlayerControls().setPlayer(lambda.player, lambda.autoShowControls);

                    PlayerControls controls = fragment.getPlayerControls();
                    Object skipBackButton = controls.skipBackButton.getValue();
                    // The skip buttons in all three places follow canGoPrevious and
                    // isVideoPresent, as in code 16.
                    ViewUtils.setShown((ImageButton) skipBackButton, canGoPrevious);
                    ViewUtils.setShown(controls.bottomBar.skipBackButton, canGoPrevious);
                    ViewUtils.setShown(fragment.getControlsController().binding.previousButton, canGoPrevious);

                    PlayerControls nextControls = fragment.getPlayerControls();
                    Object skipForwardButton = nextControls.skipForwardButton.getValue();
                    ViewUtils.setShown((ImageButton) skipForwardButton, isVideoPresent);
                    ViewUtils.setShown(nextControls.bottomBar.skipForwardButton, isVideoPresent);
                    ViewUtils.setShown(fragment.getControlsController().binding.nextButton, isVideoPresent);

                    fragment.getPlayerControls().setFullscreenVisible(controlsEnabled);
                    fragment.getControlsController().setControlsVisible(controlsEnabled);
                    break;
                }
            case 17:
                ((PlayerView) target).setDefaultArtwork(new BitmapDrawable(((View) target).getResources(), (Bitmap) payload));
                break;
            case 22:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                break;
            case 18:
                {
                    PlayerController controller = (PlayerController) target;
                    PlaybackState playbackState = (PlaybackState) payload;
                    ImageButton playPauseButton = controller.binding.playPauseButton;
                    // A button that is not clickable is drawn at 38% alpha and disabled; the click
                    // action is bound only when it is clickable.
                    playPauseButton.setAlpha(playbackState.getClickable() ? 1.0f : 0.38f);
                    if (playbackState.getClickable()) {
                        ClickBinder.bind(
                            playPauseButton, new PlayPauseClickAction(1, playbackState, controller)
                        );
                    }
                    playPauseButton.setImageResource(playbackState.getIcon());
                    playPauseButton.setEnabled(playbackState.getClickable());
                    break;
                }
            case 27:
                {
                    VideoPlayerState state = (VideoPlayerState) target;
                    VideoPlayerFragment f = (VideoPlayerFragment) payload;
                    // A StreamState makes the player layout visible and renders into it; any other
                    // state releases the player view.
                    Object local = state.overlayState;
                    if (local instanceof StreamState) {
                        try {
                            ((FragmentVideoPlayerBinding) f.getBinding()).playerLayout.root.setVisibility(View.VISIBLE);
                        } catch (Throwable t) {
                            ErrorReporter.report(new Exception(t));
                        }
                        ((ComposableController) f.getControlsLazy().getValue()).render((StreamState) local);
                    } else {
                        f.releasePlayerView();
                    }
                    // Only a title is shown; the subtitle is always null here.
                    f.playerControls().showInfoMessage(state.title, null);
                    f.playerControls().setPlayer(state.player, state.autoShowControls);
                    break;
                }
            case 20:
                {
                    NamedThreadFactory processor = (NamedThreadFactory) target;
                    Runnable command = (Runnable) payload;
                    // Passes the command to the processor's process method.
                    processor.process(command);
                    break;
                }
            case 19:
                ((QueueManager) target).seekToItem((MediaItem) payload, false);
                break;
            case 2:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters jobParameters = (JobParameters) payload;
                    // Passing false tells JobScheduler the job finished and should not be
                    // rescheduled.
                    service.jobFinished(jobParameters, false);
                    break;
                }
            case 23:
                handleRtspMessage();
                break;
            case 0:
                {
                    Supplier supplier = (Supplier) target;
                    SettableFuture result = (SettableFuture) payload;
                    try {
                        // Whatever the supplier returns completes the future; an Exception it
                        // throws is stored in the future, so it reaches whoever waits on the
                        // future instead of propagating from run().
                        result.set(supplier.get());
                    } catch (Exception e) {
                        result.setException(e);
                    }
                    break;
                }
            case 28:
                {
                    ObjectHolder holder = (ObjectHolder) target;
                    CueGroup cues = (CueGroup) payload;
                    PlayerListenerWrapper wrapper = (PlayerListenerWrapper) holder.value;
                    // Sends the cue group to the listener set of the wrapped player.
                    ListenerUtils.dispatch(wrapper.player.listenerSet, cues);
                    break;
                }
            default:
                {
                    ObjectHolder holder = (ObjectHolder) target;
                    VideoSize dimensions = (VideoSize) payload;
                    PlayerListenerWrapper wrapper = (PlayerListenerWrapper) holder.value;
                    PlayerImpl player = wrapper.player;
                    // The new size is stored on the player before event 25 is sent, so a listener
                    // that reads the player sees the new size.
                    player.videoDimensions = dimensions;
                    player.listenerSet.sendEvent(25, new VideoDimensionsEvent(dimensions));
                    break;
                }
        }

    }
}
