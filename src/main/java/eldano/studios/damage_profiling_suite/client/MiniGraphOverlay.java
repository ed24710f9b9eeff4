/*
 * Draws a stack of small per-entity DPS panels in a configurable screen corner. notifyHit and
 * triggerShake store hit time, pulse and shake counters in HUD_STATE, keyed by entity id. render
 * orders the ids of DamageEventListener's trackers, gives each one a slot and eases inactive
 * panels toward it. renderEntityHud then draws the background, the name, the age of the last hit,
 * bars for recent hits and a smoothed DPS with a trend arrow. Pulse and shake counters drop once
 * per drawn panel, and panels fade out between 5 and 7 seconds after the last hit.
 */
package eldano.studios.damage_profiling_suite.client;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

import eldano.studios.damage_profiling_suite.DamageColors;
import eldano.studios.damage_profiling_suite.DamageEventListener;
import eldano.studios.damage_profiling_suite.DamageRecord;
import eldano.studios.damage_profiling_suite.DamageTracker;
import eldano.studios.damage_profiling_suite.DamageType;
import eldano.studios.damage_profiling_suite.KyoHudNumberFormatter;

public class MiniGraphOverlay {

    public static boolean enabled = true;

    /**
     * Per-entity animation and smoothing state that persists across frames. Nothing in this class
     * removes entries from HUD_STATE.
     */
    public static class HudEntityState {
        public long lastHitTime = 0;
        public int pulseTicks = 0;

        public float animY = 0;
        public float targetY = 0;

        public int shakeTicks = 0;
        public float shakeStrength = 0;

        public double smoothedDps = 0;
        public double lastDps = 0;
    }

    private static final Map<Integer, HudEntityState> HUD_STATE = new HashMap<>();

    public static void notifyHit(int entityId) {
        HudEntityState s = HUD_STATE.computeIfAbsent(entityId, k -> new HudEntityState());
        s.lastHitTime = System.currentTimeMillis();
        // This sets six frames of pulse. The name is scaled by 1 + 0.25 * pulseTicks / 6, which is
        // 1.25 on the first frame.
        s.pulseTicks = 6;
    }

    public static void triggerShake(int entityId, float strength) {
        HudEntityState s = HUD_STATE.computeIfAbsent(entityId, k -> new HudEntityState());
        s.shakeTicks = 6;
        // Shake offsets start at up to ±2 * strength on each axis and shrink linearly as
        // shakeTicks counts down from 6.
        s.shakeStrength = strength;
    }

    public static void render(GuiGraphics gfx) {
        if (!enabled) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;

        List<Integer> entities = new ArrayList<>(DamageEventListener.getAllTrackers().keySet());
        if (entities.isEmpty()) return;

        long now = System.currentTimeMillis();

        // Recently hit entities first; inactive ones ordered by how long ago they were hit
        entities.sort((a, b) -> {
            // Ids with no state count as hit at time 0, so they sort as inactive.
            HudEntityState sa = HUD_STATE.getOrDefault(a, new HudEntityState());
            HudEntityState sb = HUD_STATE.getOrDefault(b, new HudEntityState());

            long da = now - sa.lastHitTime;
            long db = now - sb.lastHitTime;

            boolean aActive = da < 10_000;
            boolean bActive = db < 10_000;

            // Two active entries compare equal, so the stable List.sort keeps their keySet order.
            if (aActive && bActive) return 0;
            if (aActive && !bActive) return -1;
            if (!aActive && bActive) return 1;

            // Among inactive entries, the one hit longer ago sorts first. With da = 20000 and db =
            // 15000, Long.compare(15000, 20000) is -1, so a is placed before b.
            return Long.compare(db, da);
        });

        int screenW = mc.m_91268_().m_85445_();
        int screenH = mc.m_91268_().m_85446_();

        int baseX = 10, baseY = 10, stepY = 60;

        switch (DamageProfilingSuiteClientConfig.HUD_CORNER.get()) {
            case TOP_LEFT -> { baseX = 10; baseY = 10; }
            // The offset of 110 leaves a 10-pixel margin beside the 100-pixel panel. A stepY of 60
            // leaves 10 pixels between 50-pixel panels.
            case TOP_RIGHT -> { baseX = screenW - 110; baseY = 10; }
            // Bottom corners stack upward so that every panel stays on screen.
            case BOTTOM_LEFT -> { baseX = 10; baseY = screenH - 60; stepY = -60; }
            case BOTTOM_RIGHT -> { baseX = screenW - 110; baseY = screenH - 60; stepY = -60; }
        }

        int index = 0;

        for (int id : entities) {
            DamageTracker tracker = DamageEventListener.getTracker(id);
            if (tracker == null) continue;

            HudEntityState state = HUD_STATE.computeIfAbsent(id, k -> new HudEntityState());

            // Slots follow the sorted order. A tracker whose panel has fully faded still takes up
            // a slot even though nothing is drawn for it.
            state.targetY = baseY + index * stepY;

            boolean inactive = (now - state.lastHitTime) > 10_000;

            if (inactive) {
                // An inactive panel closes 20% of the remaining gap each frame, for example 10
                // toward 70 gives 22, then 31.6. Active panels jump straight to their slot.
                state.animY += (state.targetY - state.animY) * 0.2f;
            } else {
                state.animY = state.targetY;
            }

            renderEntityHud(gfx, id, tracker, state, baseX, (int) state.animY, now);

            index++;
        }
    }

    private static void renderEntityHud(
            GuiGraphics gfx,
            int entityId,
            DamageTracker tracker,
            HudEntityState state,
            int x,
            int y,
            long now
    ) {
        Minecraft mc = Minecraft.m_91087_();

        long since = now - state.lastHitTime;

        float fade = 1.0f;
        if (since > 5000) {
            // Example: 6 s after the last hit, fade is 0.5 and the background alpha is 85. From 7
            // s on, nothing is drawn.
            fade = Math.max(0, 1.0f - ((since - 5000) / 2000f));
            if (fade <= 0.0f) return;
        }

        float shakeX = 0f;
        float shakeY = 0f;

        if (state.shakeTicks > 0) {
            float t = state.shakeTicks / 6f;
            float intensity = state.shakeStrength * t;

            shakeX = (float)((Math.random() - 0.5) * 4.0 * intensity);
            shakeY = (float)((Math.random() - 0.5) * 4.0 * intensity);

            state.shakeTicks--;
        }

        // The compound assignment casts the float sum back to int, which drops the fraction.
        x += shakeX;
        y += shakeY;

        int bg = ((int)(fade * 170) << 24) | 0x000000;
        gfx.m_280509_(x, y, x + 100, y + 50, bg);

        List<DamageRecord> records = tracker.getRecords();
        // The name colour follows the type of the newest record, and MELEE is used when there are
        // no records.
        DamageType lastType = records.isEmpty() ? DamageType.MELEE :
                records.get(records.size() - 1).type();

        int typeColor = DamageColors.getColor(lastType);

        String name = tracker.getAttackerName();

        float scale = 1.0f;
        if (state.pulseTicks > 0) {
            float t = state.pulseTicks / 6f;
            scale = 1.0f + (0.25f * t);
            state.pulseTicks--;
        }

        gfx.m_280168_().m_85836_();
        // The name is drawn at x + 5, 8 pixels above the panel top, at the pulse scale.
        gfx.m_280168_().m_252880_(x + 5, y - 8, 0);
        gfx.m_280168_().m_85841_(scale, scale, 1f);

        gfx.m_280056_(mc.f_91062_, name, 0, 0, applyFade(typeColor, fade), false);

        gfx.m_280168_().m_85849_();

        gfx.m_280056_(mc.f_91062_, "Last hit: " + (since / 1000) + "s", x + 5, y + 5,
                applyFade(0xCCCCCC, fade), false);

        if (records.isEmpty()) {
            gfx.m_280056_(mc.f_91062_, "Searching…", x + 5, y + 20,
                    applyFade(0xAAAAAA, fade), false);
            return;
        }

        BigInteger dpsBI = tracker.computeDps(5000);
        String dpsFormatted = KyoHudNumberFormatter.format(dpsBI);

        double dpsDouble = dpsBI.doubleValue();

        // A zero average is reseeded with the raw value. The first frame therefore starts from the
        // current DPS instead of climbing from 0.
        if (state.smoothedDps == 0) {
            state.smoothedDps = dpsDouble;
        }

        double alpha = 0.3;
        // This is an exponential moving average: a smoothed value of 100 and a raw value of 200
        // give 130.
        state.smoothedDps += alpha * (dpsDouble - state.smoothedDps);

        double prev = state.lastDps;
        state.lastDps = state.smoothedDps;

        String trend = "–";
        double diff = state.smoothedDps - prev;
        // The trend compares against last frame's average and needs a change of more than 5%.
        // Going from 100 to 130 gives a diff of 30, which exceeds 6.5, so the arrow is ▲.
        double threshold = state.smoothedDps * 0.05;

        if (Math.abs(diff) > threshold) {
            trend = diff > 0 ? "▲" : "▼";
        }

        // Up to the 20 newest records become bars 3 pixels wide at a 4-pixel pitch, 80 pixels in
        // all. Each bar is 30 * amount / max high, so a record at half the max is 15 pixels.
        int bars = Math.min(20, records.size());
        int start = records.size() - bars;

        double max = 0;
        for (int i = start; i < records.size(); i++) {
            double v = records.get(i).amount().doubleValue();
            if (v > max) max = v;
        }
        // If no recent amount is positive, the panel ends here without the DPS line.
        if (max <= 0) return;

        for (int i = 0; i < bars; i++) {
            DamageRecord rec = records.get(start + i);

            int barColor = DamageColors.getColor(rec.type());
            double v = rec.amount().doubleValue();

            int barHeight = (int)(30 * (v / max));

            int bx = x + 5 + i * 4;
            int by = y + 45 - barHeight;

            gfx.m_280509_(bx, by, bx + 3, y + 45, applyFade(barColor, fade));
        }

        int darkerTypeColor = darken(typeColor, 0.4f);

        String dpsText = "DPS: " + dpsFormatted;

        // Shadow, then layered fills for a tinted glow effect
        gfx.m_280056_(mc.f_91062_, dpsText, x + 6, y + 21,
                applyFade(0xAA000000, fade), false);

        gfx.m_280056_(mc.f_91062_, dpsText, x + 5, y + 20,
                applyFade(0xFFFFFFFF, fade), false);

        gfx.m_280056_(mc.f_91062_, dpsText, x + 5, y + 20,
                applyFade(typeColor & 0x88FFFFFF, fade), false);

        gfx.m_280056_(mc.f_91062_, dpsText, x + 5, y + 20,
                applyFade(darkerTypeColor, fade), false);

        // The arrow is placed 8 pixels to the right of the DPS text's measured width.
        int offset = mc.f_91062_.m_92895_(dpsText) + 8;

        gfx.m_280056_(mc.f_91062_, trend, x + 5 + offset, y + 20,
                applyFade(darkerTypeColor, fade), false);
    }

    /**
     * The colour's own alpha is discarded and fade alone sets it: fade 1 gives 255 and fade 0.5
     * gives 127.
     */
    private static int applyFade(int color, float fade) {
        int a = (int)(fade * 255);
        return (a << 24) | (color & 0xFFFFFF);
    }

    /**
     * Each channel is multiplied and alpha is left at 0, so 0xFF8040 at 0.4 becomes 0x663319.
     * Callers pass the result through applyFade to set its opacity.
     */
    private static int darken(int color, float amount) {
        int r = (int)(((color >> 16) & 0xFF) * amount);
        int g = (int)(((color >> 8) & 0xFF) * amount);
        int b = (int)((color & 0xFF) * amount);
        return (r << 16) | (g << 8) | b;
    }
}
