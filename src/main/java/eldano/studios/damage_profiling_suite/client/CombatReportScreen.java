/*
 * A client screen that shows one tracked attacker's statistics in four tabs: a text summary, a bar
 * chart of recent hits, a scrolling hit list and a per-category breakdown. The list of selectable
 * attackers is rebuilt from DamageEventListener's trackers on init and again on every render, and
 * reloadTrackedIds decides which one is selected. The tab and arrow buttons change currentTab,
 * selectedIndex and trackedEntityId. Render reads these fields and hands off to one tab renderer
 * inside a shared translucent panel. All tabs share scroll, which is reset whenever the tab or the
 * attacker changes.
 */
package eldano.studios.damage_profiling_suite.client;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.Entity;

import eldano.studios.damage_profiling_suite.DamageEventListener;
import eldano.studios.damage_profiling_suite.DamageRecord;
import eldano.studios.damage_profiling_suite.DamageReport;
import eldano.studios.damage_profiling_suite.DamageTracker;
import eldano.studios.damage_profiling_suite.DamageType;

public class CombatReportScreen extends Screen {

    private enum Tab {
        SUMMARY,
        DPS_GRAPH,
        HITS,
        TYPES
    }

    private Tab currentTab = Tab.SUMMARY;
    /**
     * Id of the attacker whose tracker is displayed. reloadTrackedIds may replace it with a
     * different tracked id.
     */
    private int trackedEntityId;
    /**
     * Line offset shared by the text tabs. Zero is the top, and only the lower bound is enforced.
     */
    private int scroll = 0;

    /**
     * Ids of attackers with at least one record, in the tracker map's iteration order. Cycling
     * therefore follows HashMap order, not the order of hits.
     */
    private List<Integer> trackedIds = new ArrayList<>();
    /**
     * -1 means nothing is selected; it is set whenever no tracker has records.
     */
    private int selectedIndex = -1;

    /**
     * Static, so a pin survives closing and reopening the screen; -1 means no pin.
     */
    private static int pinnedId = -1;

    public CombatReportScreen(int entityId) {
        super(Component.m_237113_("Combat Report"));
        this.trackedEntityId = entityId;
    }

    @Override
    protected void m_7856_() {
        // Selection is resolved first so that the arrow and pin buttons work on a current list.
        reloadTrackedIds();

        int tabY = 10;
        // The four tab buttons span 300 pixels, from x to x + 300, centred on the screen.
        int x = this.f_96543_ / 2 - 150;

        this.m_142416_(Button.m_253074_(Component.m_237113_("Summary"),
                        b -> { currentTab = Tab.SUMMARY; scroll = 0; })
                .m_252987_(x, tabY, 70, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("DPS Graph"),
                        b -> { currentTab = Tab.DPS_GRAPH; scroll = 0; })
                .m_252987_(x + 80, tabY, 80, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Hits"),
                        b -> { currentTab = Tab.HITS; scroll = 0; })
                .m_252987_(x + 170, tabY, 60, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Types"),
                        b -> { currentTab = Tab.TYPES; scroll = 0; })
                .m_252987_(x + 240, tabY, 60, 20)
                .m_253136_());

        // The selector row with the arrows and the pin button sits 25 pixels below the tabs.
        int selY = tabY + 25;

        this.m_142416_(Button.m_253074_(Component.m_237113_("<"),
                        b -> cycleEntity(-1))
                .m_252987_(this.f_96543_ / 2 - 90, selY, 20, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_(">"),
                        b -> cycleEntity(1))
                .m_252987_(this.f_96543_ / 2 + 70, selY, 20, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Pin"),
                        b -> togglePin())
                .m_252987_(this.f_96543_ / 2 - 20, selY, 40, 20)
                .m_253136_());

        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"),
                        b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 40, f_96544_ - 30, 80, 20)
                .m_253136_());
    }

    /* ---------------------------------------------------------
     * Entity selection
     * --------------------------------------------------------- */

    private void reloadTrackedIds() {
        // Trackers with no records are skipped, so an empty tracker can never be selected.
        trackedIds.clear();
        for (var e : DamageEventListener.getAllTrackers().entrySet()) {
            if (!e.getValue().getRecords().isEmpty()) {
                trackedIds.add(e.getKey());
            }
        }

        if (trackedIds.isEmpty()) {
            selectedIndex = -1;
            // With nothing selectable, trackedEntityId keeps its old value, and render shows a
            // tracker only if that id still has one.
            return;
        }

        // Priority for selection is the pinned id while nothing is selected yet, then the attacker
        // on show, then the latest attacker, then the previous index clamped to 0.
        if (pinnedId != -1 && trackedIds.contains(pinnedId) && selectedIndex == -1) {
            selectedIndex = trackedIds.indexOf(pinnedId);
        } else if (trackedIds.contains(trackedEntityId)) {
            // This runs on every frame, so keeping the attacker on show lets cycling stick.
            selectedIndex = trackedIds.indexOf(trackedEntityId);
        } else {
            int last = DamageEventListener.getLastAttackerId();
            if (last != -1 && trackedIds.contains(last)) {
                selectedIndex = trackedIds.indexOf(last);
            } else if (selectedIndex < 0 || selectedIndex >= trackedIds.size()) {
                // An index left out of range by a shorter list resets to the first entry, while a
                // valid index is kept.
                selectedIndex = 0;
            }
        }

        // Every branch above leaves a valid index, so the displayed id is always one of the
        // tracked ids.
        trackedEntityId = trackedIds.get(selectedIndex);
    }

    private void cycleEntity(int dir) {
        if (trackedIds.isEmpty()) return;

        // Adding the size before the modulo keeps a backward step from index 0 non-negative. With
        // 3 ids, (0 - 1 + 3) % 3 = 2, which wraps to the last entry.
        selectedIndex = (selectedIndex + dir + trackedIds.size()) % trackedIds.size();
        trackedEntityId = trackedIds.get(selectedIndex);
        scroll = 0;
    }

    private void togglePin() {
        if (selectedIndex >= 0 && selectedIndex < trackedIds.size()) {
            // Pinning the id that is already pinned clears the pin; otherwise the selected id
            // replaces any earlier pin.
            pinnedId = (pinnedId == trackedIds.get(selectedIndex))
                    ? -1
                    : trackedIds.get(selectedIndex);
        }
    }

    /* ---------------------------------------------------------
     * Scroll handling
     * --------------------------------------------------------- */

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        // Wheel events on the graph tab are consumed without moving scroll.
        if (currentTab == Tab.DPS_GRAPH) {
            return true; // no scrolling on graph
        }

        // Each wheel event moves exactly one line whatever the size of delta: scrolling up
        // decreases scroll and scrolling down increases it.
        scroll -= (delta > 0 ? 1 : -1);
        if (scroll < 0) scroll = 0;
        return true;
    }

    /* ---------------------------------------------------------
     * Rendering
     * --------------------------------------------------------- */

    @Override
    public void m_88315_(GuiGraphics gfx, int mouseX, int mouseY, float partialTicks) {
        // The background is drawn first so that the panel and text land on top of it.
        this.m_280273_(gfx);

        // Rebuilding on every frame lets new attackers appear while the screen is open.
        reloadTrackedIds();

        var tracker = DamageEventListener.getTracker(trackedEntityId);
        // With no tracker for the id, only the widgets are drawn, through super.
        if (tracker == null) {
            super.m_88315_(gfx, mouseX, mouseY, partialTicks);
            return;
        }

        int panelX1 = 20;
        int panelY1 = 60;
        int panelX2 = this.f_96543_ - 20;
        int panelY2 = this.f_96544_ - 50;

        gfx.m_280509_(panelX1, panelY1, panelX2, panelY2, 0xAA000000);

        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // If there is no level, or the lookup gives null, the label falls back to Entity# followed
        // by the id.
        Entity e = level != null ? level.m_6815_(trackedEntityId) : null;

        String name = (e != null)
                ? e.m_7755_().getString()
                : "Entity#" + trackedEntityId;

        // The label is marked as pinned when the attacker shown is the pinned one.
        gfx.m_280056_(this.f_96547_, name + (pinnedId == trackedEntityId ? " [PINNED]" : ""),
                panelX1 + 5, panelY1 - 12, 0xFFFFFF, false);

        // The content box is inset 5 pixels from the panel's top-left corner and 10 pixels from
        // its bottom-right corner.
        int x1 = panelX1 + 5;
        int y1 = panelY1 + 5;
        int x2 = panelX2 - 10;
        int y2 = panelY2 - 10;

        switch (currentTab) {
            case SUMMARY -> renderSummary(gfx, tracker, x1, y1, x2, y2);
            case DPS_GRAPH -> renderGraph(gfx, tracker, x1, y1, x2, y2);
            case HITS -> renderHits(gfx, tracker, x1, y1, x2, y2);
            case TYPES -> renderTypes(gfx, tracker, x1, y1, x2, y2);
        }

        super.m_88315_(gfx, mouseX, mouseY, partialTicks);
    }

    /* ---------------------------------------------------------
     * Tab 1 — Summary
     * --------------------------------------------------------- */

    private void renderSummary(GuiGraphics gfx, DamageTracker tracker, int x, int y, int x2, int y2) {
        // An empty name is passed, so the report's title line carries no name; the attacker's name
        // is drawn above the panel instead.
        String report = DamageReport.generate("", tracker);
        // The text is wrapped to the content width, and scroll then skips that many wrapped lines
        // from the top.
        List<FormattedCharSequence> lines = this.f_96547_.m_92923_(Component.m_237113_(report), x2 - x);

        // Each line takes 10 pixels, and drawing stops either when the box is full or at the last
        // wrapped line.
        int maxLines = (y2 - y) / 10;
        for (int i = 0; i < maxLines && i + scroll < lines.size(); i++) {
            gfx.m_280649_(this.f_96547_, lines.get(i + scroll), x, y + i * 10, 0xFFFFFF, false);
        }
    }

    /* ---------------------------------------------------------
     * Tab 2 — Full DPS Graph
     * --------------------------------------------------------- */

    private void renderGraph(GuiGraphics gfx, DamageTracker tracker, int x, int y, int x2, int y2) {
        List<DamageRecord> records = tracker.getRecords();
        if (records.isEmpty()) return;

        int w = x2 - x;
        int h = y2 - y;

        // At most the latest 40 hits are drawn, with the oldest on the left.
        int maxBars = Math.min(40, records.size());
        int start = Math.max(0, records.size() - maxBars);

        // compute max for scaling
        double max = 0;
        for (int i = start; i < records.size(); i++) {
            double v = records.get(i).amount().doubleValue();
            if (v > max) max = v;
        }
        // Bars are scaled to the largest hit shown, which fills the full height. If every amount
        // is zero, nothing is drawn.
        if (max <= 0) return;

        // For example, with w at 400 and 40 bars, each slot is 10 pixels and each bar is drawn 9
        // wide, leaving a 1-pixel gap.
        int barWidth = Math.max(2, w / maxBars);

        for (int i = 0; i < maxBars; i++) {
            double v = records.get(start + i).amount().doubleValue();
            // For example, with h at 200, a hit half the size of the largest gives a 100-pixel bar
            // rising from the bottom edge.
            int barHeight = (int) (h * (v / max));
            int bx1 = x + i * barWidth;
            int by1 = y + h - barHeight;
            int bx2 = bx1 + barWidth - 1;

            gfx.m_280509_(bx1, by1, bx2, y + h, 0xFF44AAFF);
        }
    }

    /* ---------------------------------------------------------
     * Tab 3 — Hit List
     * --------------------------------------------------------- */

    private void renderHits(GuiGraphics gfx, DamageTracker tracker, int x, int y, int x2, int y2) {
        List<DamageRecord> records = tracker.getRecords();
        int maxLines = (y2 - y) / 10;

        // start and end mark out the last maxLines + scroll records, and drawing walks backward
        // from scroll entries before the newest. For example, with 100 records, 20 lines and
        // scroll 5, records 94 down to 75 are shown, while scroll 0 starts at the newest hit.
        int start = Math.max(0, records.size() - (maxLines + scroll));
        int end = Math.min(records.size(), start + maxLines + scroll);

        int i = end - 1 - scroll;
        int lineIndex = 0;
        while (i >= start && lineIndex < maxLines) {
            var r = records.get(i);
            // The label uses the record's index in the full list, so #0 is the first hit recorded.
            String line = "#" + i + "  " + r.amount() + "  [" + r.type() + "]";
            gfx.m_280056_(this.f_96547_, line, x, y + lineIndex * 10, 0xFFFFFF, false);
            lineIndex++;
            i--;
        }
    }

    /* ---------------------------------------------------------
     * Tab 4 — Damage Type Breakdown + Table
     * --------------------------------------------------------- */

    private void renderTypes(GuiGraphics gfx, DamageTracker tracker, int x, int y, int x2, int y2) {
        Map<DamageType, BigInteger> totals = tracker.perTypeTotals();
        Map<DamageType, Integer> hits = tracker.perTypeHits();

        BigInteger total = tracker.total();
        // Nothing is drawn unless the total is positive, which also keeps the percentage divisions
        // away from zero.
        if (total.compareTo(BigInteger.ZERO) <= 0) return;

        int w = x2 - x;
        // The upper half of the content area holds the bar chart and the lower half holds the
        // table.
        int h = (y2 - y) / 2;

        int barY1 = y;
        int barY2 = y + h - 5;

        int i = 0;
        int typesCount = totals.size();
        if (typesCount == 0) return;

        // Each category gets an equal slice of the width minus 10. For example, with w at 410 and
        // 4 categories, each slice is 100 pixels and each bar is drawn 96 wide.
        int barWidth = (w - 10) / typesCount;

        for (Map.Entry<DamageType, BigInteger> entry : totals.entrySet()) {
            DamageType type = entry.getKey();
            BigInteger val = entry.getValue();

            // Bar height is the category's share of all damage. For example, 25% of a 95-pixel
            // chart is 23.75, which truncates to 23 pixels.
            double pct = val.doubleValue() / total.doubleValue();
            int bx1 = x + 5 + i * barWidth;
            int bx2 = bx1 + barWidth - 4;
            int barHeight = (int) ((barY2 - barY1) * pct);
            int by1 = barY2 - barHeight;

            gfx.m_280509_(bx1, by1, bx2, barY2, 0xFF66FF66);

            gfx.m_280056_(this.f_96547_, type.name(), bx1, barY2 + 2, 0xFFFFFF, false);

            i++;
        }

        int lineY = y + h + 10;

        gfx.m_280056_(this.f_96547_, "Type        Hits   Total Damage   %", x, lineY, 0xFFFFFF, false);
        lineY += 10;

        int idx = 0;
        for (Map.Entry<DamageType, BigInteger> entry : totals.entrySet()) {
            DamageType type = entry.getKey();
            BigInteger val = entry.getValue();
            int count = hits.getOrDefault(type, 0);
            // Here the share is scaled to 0–100, unlike the 0–1 share used for the bar heights.
            double pct = (val.doubleValue() / total.doubleValue()) * 100.0;

            // For example, FIRE with 3 hits and 1500 of 6000 total damage gives a row of FIRE, 3,
            // 1500 and 25.0%.
            String row = String.format("%-10s %-6d %-14s %.1f%%",
                    type.name(),
                    count,
                    val.toString(),
                    pct);

            // Only the table rows move with scroll; the header and the bars stay fixed.
            gfx.m_280056_(this.f_96547_, row, x, lineY + (idx - scroll) * 10, 0xFFFFFF, false);
            idx++;
        }
    }

    /* ---------------------------------------------------------
     * Open helper
     * --------------------------------------------------------- */
    public static void open(int entityId) {
        // Called by the report keybind with the id of the latest attacker.
        Minecraft.m_91087_().m_91152_(new CombatReportScreen(entityId));
    }
}
