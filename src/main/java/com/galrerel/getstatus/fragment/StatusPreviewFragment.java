/*
 * Previews one status passed in the fragment arguments under the key "status". onCreateView
 * branches on its mediaType: type 1 is loaded by Glide into the image view, while any other type
 * builds a player, installs a one-item playlist holding the status Uri, binds it to the
 * StyledPlayerView and calls showNext on the ViewSwitcher. The player field is the only state
 * shared across the lifecycle callbacks; it stays null on the image path, so onPause, onStop and
 * onDestroy each test it before touching the player.
 */
package com.galrerel.getstatus.fragment;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.galrerel.getstatus.R;
import com.galrerel.getstatus.model.StatusMedia;
import com.google.android.exoplayer2.analytics.ReleaseTask;
import com.google.android.exoplayer2.analytics.v;
import com.google.android.exoplayer2.d;
import com.google.android.exoplayer2.g0;
import com.google.android.exoplayer2.g2;
import com.google.android.exoplayer2.h0;
import com.google.android.exoplayer2.i0;
import com.google.android.exoplayer2.i1;
import com.google.android.exoplayer2.k0;
import com.google.android.exoplayer2.m2;
import com.google.android.exoplayer2.o0;
import com.google.android.exoplayer2.p;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.r1;
import com.google.android.exoplayer2.source.b1;
import com.google.android.exoplayer2.trackselection.m;
import com.google.android.exoplayer2.trackselection.r;
import com.google.android.exoplayer2.u;
import com.google.android.exoplayer2.VolumeChangeReceiver;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.d0;
import com.google.android.exoplayer2.util.n;
import com.google.android.exoplayer2.v0;
import com.google.android.exoplayer2.w0;
import com.google.android.exoplayer2.w1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Shows one status: an image through Glide, or a video through an h0 player that onCreateView
 * creates and onDestroy frees.
 */
public final class StatusPreviewFragment extends Fragment {
    /**
     * Assigned only on the video path of onCreateView and never set back to null here, so
     * onDestroy still finds it after onStop has run.
     */
    public h0 player;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the fragment machinery adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_status_preview, container, false);
        Bundle args = getArguments();
        // A missing arguments Bundle fails fast with IllegalStateException instead of producing an
        // empty preview.
        if (args == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        } else {
            StatusMedia status = args.getParcelable("status");
            // Throws if the "status" key is absent or holds null, so every later line can read
            // status without a null check.
            Intrinsics.checkNotNull(status);
            // Only mediaType 1 takes the image branch; 2 and any other value fall through to the
            // video branch.
            if (status.mediaType == 1) {
                ImageView imageView = view.findViewById(R.id.image_view);
                final Uri uri = status.uri;

                RequestManager requestManager = Glide.with(this);
                Objects.requireNonNull(requestManager);
                // Glide is given a fixed 1080 x 1920 target size, independent of the ImageView's
                // measured size.
                RequestBuilder<Drawable> request = requestManager.asDrawable().load(uri).override(1080, 1920);
                request.into(imageView);
            } else {
                u builder = new u(requireContext());
                // checkState throws if builder.r is already true, and r is set right after, so the
                // same builder cannot produce a second h0.
                Assertions.checkState(!builder.r);
                builder.r = true;
                h0 newPlayer = new h0(builder);
                this.player = newPlayer;

                final Uri uri = status.uri;

                w0 itemBuilder = new w0();
                itemBuilder.b = uri;
                // The item built from w0 with the status Uri in its b field is wrapped in an
                // immutable list that always holds exactly one entry.
                List mediaItems = Collections.singletonList(itemBuilder.a());

                h0 player;
                // Replace the player's playlist with the single status video
                {
                    player = this.player;
                    player.b0();
                    ArrayList sources = new ArrayList();
                    for (int i = 0; i < mediaItems.size(); i++) {
                        // Every item is turned into a source through player.q before any of the
                        // player's playlist fields below are modified.
                        sources.add(player.q.a((i1) mediaItems.get(i)));
                    }

                    player.b0();
                    player.x();
                    player.t();
                    player.H++;

                    // N is only called when player.o already has entries; the new holders are then
                    // inserted starting at index 0.
                    if (!player.o.isEmpty()) {
                        player.N(player.o.size());
                    }

                    ArrayList mediaSourceHolders = new ArrayList();

                    for (int i = 0; i < sources.size(); i++) {
                        r1 mediaSourceHolder = new r1((com.google.android.exoplayer2.source.a) sources.get(i), player.p_2);
                        mediaSourceHolders.add(mediaSourceHolder);
                        // Each g0 is inserted at the same index i as its r1 holder, keeping
                        // player.o in step with mediaSourceHolders.
                        player.o.add(i, new g0(mediaSourceHolder.b, mediaSourceHolder.a.o));
                    }
                    // The shuffle order M is replaced with one sized to the number of holders, one
                    // here.
                    player.M = player.M.a(mediaSourceHolders.size());

                    g2 timeline = new g2(player.o, player.M);
                    int curWindow;

                    {
                        if (!timeline.s() && -1 >= timeline.o) {
                            throw new v0();
                        }
                        curWindow = timeline.c(player.G);
                    }

                    w1 maskedPlaybackInfo = player.H(player.j0, timeline, player.I(timeline, curWindow, -9223372036854775807L));
                    int playbackState = maskedPlaybackInfo.e;
                    // The state is recomputed only when a window was found and the masked state is
                    // not 1: 4 if the timeline is empty or curWindow is not below timeline.o,
                    // otherwise 2. For example, one item with curWindow 0 and o equal to 1 gives
                    // 2.
                    if (curWindow != -1 && playbackState != 1) {
                        playbackState = timeline.s() || curWindow >= timeline.o ? 4 : 2;
                    }

                    final w1 newPlaybackInfo = maskedPlaybackInfo.f(playbackState);
                    o0 internalPlayer = player.k;
                    long startPosition = d0.H(-9223372036854775807L);
                    b1 shuffleOrder = player.M;
                    // The k0 payload bundles the holders, shuffle order, window index and start
                    // position, and is passed to internalPlayer.s.c with code 17 before b() is
                    // called on the result.
                    internalPlayer.s.c(17, new k0(mediaSourceHolders, shuffleOrder, curWindow, startPosition)).b();

                    // A discontinuity is flagged only when the old and new infos differ in b.a and
                    // the old timeline's s() is false.
                    boolean positionDiscontinuity = !player.j0.b.a.equals(newPlaybackInfo.b.a) && !player.j0.a.s();
                    player.Z(newPlaybackInfo, 0, 1, false, positionDiscontinuity, 4, player.u(newPlaybackInfo), -1);
                }

                h0 p = this.player;
                Intrinsics.checkNotNull(p);
                p.L();

                StyledPlayerView playerView = view.findViewById(R.id.player_view);
                // With a single-item playlist the next and previous buttons are hidden.
                playerView.setShowNextButton(false);
                playerView.setShowPreviousButton(false);
                playerView.setPlayer(this.player);

                ViewSwitcher viewSwitcher = view.findViewById(R.id.view_switcher);
                // Only the video path calls showNext, so an image preview leaves the switcher on
                // its first child.
                viewSwitcher.showNext();
            }
            return view;
        }
    }


    @Override
    public final void onDestroy() {
        // The superclass runs first; everything after it works only on the player object.
        super.onDestroy();
        h0 player = this.player;
        if (player != null) {
            // The log line joins the player's identity hash in hex, the library tag string, d0.e_2
            // and p0.b, which is read under the p0 class lock.
            StringBuilder builder = new StringBuilder("Release ");
            builder.append(Integer.toHexString(System.identityHashCode(player)));
            builder.append(" [");
            builder.append("ExoPlayerLib/2.18.1");
            builder.append("] [");
            builder.append(d0.e_2);
            builder.append("] [");
            String moduleNames;

            synchronized (p0.class) {
                moduleNames = p0.b;
            }
            builder.append(moduleNames);
            builder.append("]");
            n.e("ExoPlayerImpl", builder.toString());

            player.b0();
            if (d0.a < 21) {
                AudioTrack audioTrack = player.P;
                if (audioTrack != null) {
                    audioTrack.release();
                    player.P = null;
                }
            }
            player.z.f(false);
            m2 streamVolumeManager = player.B;
            VolumeChangeReceiver receiver = streamVolumeManager.e;
            // A failing unregister is logged rather than rethrown, and the receiver field is
            // nulled in both cases so a later pass skips it.
            if (receiver != null) {
                try {
                    streamVolumeManager.a.unregisterReceiver(receiver);
                } catch (RuntimeException exception) {
                    n.h("StreamVolumeManager", "Error unregistering stream volume receiver", exception);
                }
                streamVolumeManager.e = null;
            }
            player.C.b(false);
            player.D.b(false);

            d audioFocusManager = player.A;
            audioFocusManager.c = null;
            audioFocusManager.a();
            o0 internalPlayer = player.k;
            boolean released;
            // Ask the playback thread to release and wait for it
            synchronized (internalPlayer) {
                // Message 7 is sent only while J is false and thread t is alive; otherwise
                // released is taken as true without sending anything.
                if (!internalPlayer.J && internalPlayer.t.isAlive()) {
                    internalPlayer.s.f(7);
                    internalPlayer.n0(new i0(internalPlayer, 0), internalPlayer.F);
                    released = internalPlayer.J;
                } else {
                    released = true;
                }
            }
            // If J is still false after the wait, player.l.d(10, p.o) runs before l.c().
            if (!released) {
                player.l.d(10, p.o);
            }
            player.l.c();
            player.i.a.removeCallbacksAndMessages(null);
            com.google.android.exoplayer2.upstream.e bandwidthMeter = player.t;
            com.google.android.exoplayer2.analytics.a analyticsCollector = player.r_2;
            ((com.google.android.exoplayer2.upstream.s) bandwidthMeter).b.i(analyticsCollector);
            // j0 is rebuilt in steps: f(1), then a with its own b, then p copied from r and q set
            // to 0.
            player.j0 = player.j0.f(1);
            w1 playbackInfo = player.j0;
            player.j0 = playbackInfo.a(playbackInfo.b);
            player.j0.p = player.j0.r;
            player.j0.q = 0L;
            v analytics = (v) player.r_2;
            com.google.android.exoplayer2.util.b0 handler = analytics.s;
            // Throws if v.s is null, before any ReleaseTask is handed to it.
            Assertions.checkStateNotNull(handler);
            handler.e(new ReleaseTask(analytics));
            r trackSelector = (r) player.h;
            // The spatializer h is touched only when d0.a is at least 32 and under the
            // trackSelector.c lock; a and b_2 are cleared after that lock is released.
            synchronized (trackSelector.c) {
                if (d0.a >= 32) {
                    m spatializer = trackSelector.h;
                    if (spatializer != null) {
                        spatializer.e();
                    }
                }
            }
            trackSelector.a = null;
            trackSelector.b_2 = null;
            player.O();

            Surface surface = player.R;
            // The surface in R is released and the field cleared only when one is set.
            if (surface != null) {
                surface.release();
                player.R = null;
            }

            player.d0_2 = com.google.android.exoplayer2.text.c.m;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        h0 player = this.player;
        // Image previews have no player, so pausing them does nothing beyond the superclass call.
        if (player != null) {
            // The player is kept here; only onDestroy releases it.
            player.S(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Makes the host activity rebuild its options menu each time this fragment resumes.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public final void onStop() {
        super.onStop();
        h0 player = this.player;
        // The player stays allocated after this; only onDestroy frees it.
        if (player != null) {
            player.b0();
            player.b0();
            player.A.e(player.y(), 1);
            player.W(null);

            // Sets d0_2 to the same text.c.m value that onDestroy assigns, so both paths leave
            // that field alike.
            player.d0_2 = com.google.android.exoplayer2.text.c.m;
        }
    }
}
