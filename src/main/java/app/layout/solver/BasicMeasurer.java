/*
 * Measures the children of a constraint container and then solves its layout. When the
 * optimization bits allow, measure first tries to resolve the container directly through its
 * dependency graph. Otherwise it runs a fixed sequence: measureChildren, collectMatchConstraints,
 * a first solveContainer, then re-measurement of the collected match-constraint widgets, with a
 * re-solve after each pass whose results changed. Every measurement goes through the
 * MeasureCallback returned by the layout. That callback fills the single shared sMeasure instance,
 * and measureWidget copies its results back onto the widget. The graph state is saved before these
 * passes and restored after them.
 */
package app.layout.solver;

import static widget.ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;

import java.util.ArrayList;

import core.Debug;

import widget.Barrier;
import widget.ConstraintAnchor;
import widget.ConstraintWidget;
import widget.ConstraintWidget.DimensionBehaviour;
import widget.ConstraintWidgetContainer;
import widget.Guideline;
import widget.Optimizer;
import widget.Placeholder;
import widget.VirtualLayout;

@SuppressWarnings("UnusedParameters")
public class BasicMeasurer {
    /**
     * Target of setOptimizationLevel and solveLinearSystem in solveContainer, and the source of
     * the minimum sizes used for wrap bounds in measure; this may be a different object from the
     * layout argument those methods receive.
     */
    public ConstraintWidgetContainer container;
    /**
     * Holds every child with MATCH_CONSTRAINT on at least one axis. collectMatchConstraints
     * refills it on each measure call, and the later passes in measure read it.
     */
    public final ArrayList<ConstraintWidget> matchConstraintWidgets = new ArrayList<>();
    /**
     * One Measure object is reused for every measureWidget call, so its fields are only meaningful
     * until the next call overwrites them.
     */
    public Measure sMeasure = new Measure();

    public BasicMeasurer(ConstraintWidgetContainer container) {
        this.container = container;
    }

    /**
     * Copies the widget's behaviors and current size into sMeasure and hands it to the callback.
     * The measured size and baseline are then written back onto the widget. Returns the callback's
     * needsSolving, which is first reset to false, so a callback that never sets it yields false.
     */
    public final boolean measureWidget(
            MeasureCallback layoutContainer, ConstraintWidget widget, int measureStrategy) {
        sMeasure.horizontalBehavior = widget.getHorizontalDimensionBehaviour();
        sMeasure.verticalBehavior = widget.getVerticalDimensionBehaviour();
        sMeasure.horizontalDimension = widget.getWidth();
        sMeasure.verticalDimension = widget.getHeight();
        sMeasure.needsSolving = false;
        sMeasure.measureStrategy = measureStrategy;

        boolean horizontalMatchConstraints =
                sMeasure.horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraints =
                sMeasure.verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalUseRatio =
                horizontalMatchConstraints && widget.dimensionRatio > 0;
        boolean verticalUseRatio =
                verticalMatchConstraints && widget.dimensionRatio > 0;

        // Only the copy in sMeasure becomes FIXED; the widget's own behavior is unchanged.
        // Example: width MATCH_CONSTRAINT, ratio 1.5 and dimensionFlags[0] of 4 means the callback
        // sees FIXED with horizontalDimension equal to the widget's current width.
        if (horizontalUseRatio && widget.dimensionFlags[0] == 4) {
            sMeasure.horizontalBehavior = DimensionBehaviour.FIXED;
        }

        if (verticalUseRatio && widget.dimensionFlags[1] == 4) {
            sMeasure.verticalBehavior = DimensionBehaviour.FIXED;
        }

        // The callback must set all four measured fields, since any field it skips still holds the
        // previous widget's values.
        layoutContainer.measure(widget, sMeasure);

        widget.setWidth(sMeasure.measuredWidth);
        widget.setHeight(sMeasure.measuredHeight);
        widget.setHasBaseline(sMeasure.measuredHasBaseline);
        widget.setBaselineDistance(sMeasure.measuredBaseline);
        // Resets the strategy so that the value used for this call does not linger on the shared
        // instance.
        sMeasure.measureStrategy = Measure.UNSPECIFIED;
        return sMeasure.needsSolving;
    }

    /**
     * Will measure the children of the given container
     *
     * @param layout the specified container
     */
    public final void measureChildren(ConstraintWidgetContainer layout) {
        // Guidelines and Barriers are never measured here. endPass is still called exactly once at
        // the end, even when every child was skipped.
        int childCount = layout.children.size();
        boolean optimize = layout.hasFlag(64);

        MeasureCallback callback = layout.getMeasurer();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget child = layout.children.get(i);
            if (child instanceof Guideline || child instanceof Barrier) {
                continue;
            }
            // Under flag 64, a child is skipped only when both of its runs exist and both
            // dependency nodes are already resolved.
            if (optimize) {
                // A widget whose dimensions are both already resolved doesn't need measuring
                if (child.horizontalRun != null && child.verticalRun != null) {
                    boolean horizontalResolved = child.horizontalRun.dependencyNode.resolved;
                    boolean verticalResolved = child.verticalRun.dependencyNode.resolved;
                    if (horizontalResolved && verticalResolved) {
                        continue;
                    }
                }
            }
            // Children that belong to a virtual layout are never measured directly in this pass.
            if (child.isInVirtualLayout()) {
                continue;
            }

            boolean skip = false;

            DimensionBehaviour horizontalDimension = child.getDimensionBehaviour(0);
            DimensionBehaviour verticalDimension = child.getDimensionBehaviour(1);

            // A child with MATCH_CONSTRAINT on both axes, and neither default equal to 1, is
            // always deferred, whatever the flags.
            if (horizontalDimension == MATCH_CONSTRAINT && child.matchConstraintDefaultWidth != 1
                    && verticalDimension == MATCH_CONSTRAINT
                    && child.matchConstraintDefaultHeight != 1) {
                skip = true;
            }

            // Match constraint children may be left for a later pass
            if (!skip && layout.hasFlag(1) && !(child instanceof VirtualLayout)) {
                // Example: width MATCH_CONSTRAINT with default 0, height WRAP_CONTENT, and the
                // child not in a horizontal chain means it is skipped here and measured later from
                // matchConstraintWidgets. VirtualLayouts are exempt from these flag-1 rules.
                if (horizontalDimension == MATCH_CONSTRAINT
                        && child.matchConstraintDefaultWidth == 0
                        && verticalDimension != MATCH_CONSTRAINT
                        && !child.isInHorizontalChain()) {
                    skip = true;
                }
                if (verticalDimension == MATCH_CONSTRAINT
                        && child.matchConstraintDefaultHeight == 0
                        && horizontalDimension != MATCH_CONSTRAINT
                        && !child.isInHorizontalChain()) {
                    skip = true;
                }
                if ((horizontalDimension == MATCH_CONSTRAINT
                        || verticalDimension == MATCH_CONSTRAINT)
                        && child.dimensionRatio > 0) {
                    // A ratio on a match constraint dimension is measured in a later pass
                    skip = true;
                }
            }

            // First-pass measurements use the UNSPECIFIED strategy.
            if (!skip) {
                measureWidget(callback, child, Measure.UNSPECIFIED);
            }
        }
        callback.endPass();
    }

    /**
     * This will solve the system for our dimension, and set it to the passed value
     *
     * @param layout         the layout we are containing
     * @param stageName      the stage we are running the solver at
     * @param optimizationLevel the optimization level we are running the solver at
     * @param paddingX       the width to solve with
     * @param paddingY       the height to solve with
     */
    public final void solveContainer(
            ConstraintWidgetContainer layout,
            String stageName,
            int optimizationLevel,
            int paddingX,
            int paddingY) {
        // The container is resized to the given width and height while its minimums are briefly
        // zero, and the saved minimums are put back before solving. The solve itself runs on the
        // container field, using the given optimization level.
        int originalMinWidth = layout.getMinWidth();
        int originalMinHeight = layout.getMinHeight();
        // Temporarily overriding minWidth/minHeight, to avoid having
        // the layout above us resizing the layout size while we're computing it
        layout.setMinWidth(0);
        layout.setMinHeight(0);
        layout.setWidth(paddingX);
        layout.setHeight(paddingY);
        layout.setMinWidth(originalMinWidth);
        layout.setMinHeight(originalMinHeight);
        // measure passes level 0 for the first solve and pass + 1 for the intermediate solves, so
        // the levels used are 0, 1 and 2.
        this.container.setOptimizationLevel(optimizationLevel);
        this.container.solveLinearSystem();
    }

    /**
     * Will measure the container.
     * A mode of 1073741824 is MeasureSpec.EXACTLY.
     *
     * @param layout             the layout container
     * @param optimizationLevel  the optimization level used while solving the system
     * @param widthMode          the containing layout width mode
     * @param widthSize          the containing layout width size
     * @param heightMode         the containing layout height mode
     * @param heightSize         the containing layout height size
     */
    public long measure(
            ConstraintWidgetContainer layout,
            int optimizationLevel,
            @SuppressWarnings("unused") int paddingX,
            @SuppressWarnings("unused") int paddingY,
            int widthMode,
            int widthSize,
            int heightMode,
            int heightSize,
            @SuppressWarnings("unused") int paddingWidth,
            @SuppressWarnings("unused") int paddingHeight) {
        // Returns 0 on every path. When both dimensions are resolved directly, none of the
        // measurement passes below run.
        final MeasureCallback callback = layout.getMeasurer();
        final int childCount = layout.children.size();

        // Captured before any pass so that every solveContainer call here starts from the
        // container's original size, not from a size produced by an earlier solve.
        final int startingWidth = layout.getWidth();
        final int startingHeight = layout.getHeight();

        // Bit 128 turns on both the hierarchy update and direct resolution; bit 64 alone turns on
        // direct resolution without the update.
        boolean updateHierarchy = Optimizer.enabled(optimizationLevel, 128);
        boolean canDirectResolve = updateHierarchy
                || Optimizer.enabled(optimizationLevel, 64);

        if (canDirectResolve) {
            // Check if we can be fully resolved in the horizontal/vertical passes
            for (int i = 0; i < childCount; i++) {
                ConstraintWidget widget = layout.children.get(i);
                ConstraintWidget.DimensionBehaviour horizontalBehavior = widget
                        .getHorizontalDimensionBehaviour();
                ConstraintWidget.DimensionBehaviour verticalBehavior = widget.getVerticalDimensionBehaviour();
                boolean matchConstraint = horizontalBehavior
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                boolean vMatchConstraint = verticalBehavior
                        == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
                boolean dimensionRatio = matchConstraint && vMatchConstraint && widget.getDimensionRatio() > 0;

                if (widget.isInHorizontalChain()
                        && dimensionRatio) {
                    canDirectResolve = false;
                    break;
                }
                if (widget.isInVerticalChain()
                        && dimensionRatio) {
                    canDirectResolve = false;
                    break;
                }
                if (widget instanceof VirtualLayout) {
                    canDirectResolve = false;
                    break;
                }
                if (widget.isInHorizontalChain() || widget.isInVerticalChain()) {
                    canDirectResolve = false;
                    break;
                }
            }
        }
        if (canDirectResolve) {
            boolean debugEnabled = Debug.enabled;
        }

        // Example: width exact, height not exact and bit 128 off gives no direct pass; with bit
        // 128 on, the direct pass runs with mixed modes.
        boolean directPass = canDirectResolve
                && (widthMode == 1073741824 && heightMode == 1073741824 || updateHierarchy);
        boolean directSolved;
        int directResolution;
        if (directPass) {
            // The target size is the smaller of content size and given size, so content 500 with
            // size 400 gives 400. Any change invalidates the graph so the direct solve rebuilds
            // it.
            int curDimension = Math.min(layout.getContentWidth(), widthSize);
            int curHeight = Math.min(layout.getContentHeight(), heightSize);
            if (widthMode == 1073741824 && layout.getWidth() != curDimension) {
                layout.setWidth(curDimension);
                layout.invalidateGraph();
            }
            if (heightMode == 1073741824 && layout.getHeight() != curHeight) {
                layout.setHeight(curHeight);
                layout.invalidateGraph();
            }
            // directResolution counts the axes solved in exact mode. Both exact gives 2 through
            // solveBoth. Width only gives 1 via solveBoundaries and solveDimension(0). Height only
            // starts at 0 and is then incremented to 1.
            if (widthMode == 1073741824 && heightMode == 1073741824) {
                directSolved = layout.solveBoth(updateHierarchy);
                directResolution = 2;
            } else {
                directSolved = layout.solveBoundaries(updateHierarchy);
                if (widthMode == 1073741824) {
                    directSolved &= layout.solveDimension(updateHierarchy, 0);
                    directResolution = 1;
                } else {
                    directResolution = 0;
                }
                if (heightMode == 1073741824) {
                    directSolved = layout.solveDimension(updateHierarchy, 1) & directSolved;
                    directResolution++;
                }
            }
            // Only the axes whose mode was exact are marked as solved.
            if (directSolved) {
                boolean horizontalSolved = widthMode == 1073741824;
                boolean verticalSolved = heightMode == 1073741824;
                layout.setSolvedDimensions(horizontalSolved, verticalSolved);
            }
        } else {
            directSolved = false;
            directResolution = 0;
        }

        // The full pass sequence runs unless both axes were solved directly. Example: directSolved
        // true with directResolution 1 still runs it.
        if (!directSolved || directResolution != 2) {
            int deferredChildCount;

            // Paired with restoreState at the end, so widget state changed by the passes is
            // reverted once they finish.
            int originalWidgetState = layout.saveState();
            // Measure widgets (first pass)
            if (childCount > 0) {
                measureChildren(layout);
            }

            // Collection happens before the first solve; collectMatchConstraints also invalidates
            // the graph, so that solve starts from a fresh graph.
            collectMatchConstraints(layout);
            deferredChildCount = matchConstraintWidgets.size();

            if (childCount > 0) {
                solveContainer(layout, "First pass", 0, startingWidth, startingHeight);
            }

            if (deferredChildCount > 0) {
                // The wrap bounds start at the larger of the solved size and the container
                // minimum. They grow when a re-measured widget's far edge plus its margin passes
                // them.
                boolean containerWrap =
                        layout.getHorizontalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT;

                boolean verticalWrap =
                        layout.getVerticalDimensionBehaviour() == DimensionBehaviour.WRAP_CONTENT;
                int wrapWidth =
                        Math.max(layout.getWidth(), container.getMinWidth());
                int wrapHeight =
                        Math.max(layout.getHeight(), container.getMinHeight());

                // Second pass -- Measure VirtualLayouts only
                boolean needSolverPass = false;
                // The flag set in this loop is not acted on here. It carries into the first
                // iteration of the loop below, so a change here forces the solve after pass 0.
                for (int i = 0; i < deferredChildCount; i++) {
                    ConstraintWidget widget = matchConstraintWidgets.get(i);
                    if (widget instanceof VirtualLayout) {
                        int beforeWidth = widget.getWidth();
                        int beforeHeight = widget.getHeight();
                        needSolverPass |= measureWidget(callback, widget, Measure.EXACTLY);
                        int afterWidth = widget.getWidth();
                        int afterHeight = widget.getHeight();
                        if (afterWidth != beforeWidth) {
                            widget.setWidth(afterWidth);
                            // Example: wrapWidth 300, right edge 320 and right margin 8 give a new
                            // wrapWidth of 328.
                            if (containerWrap && widget.getRight() > wrapWidth) {
                                wrapWidth = Math.max(wrapWidth, widget.getRight() + widget.getAnchor(ConstraintAnchor.Type.RIGHT)
                                        .getMargin());
                            }
                            needSolverPass = true;
                        }
                        if (afterHeight != beforeHeight) {
                            widget.setHeight(afterHeight);
                            if (verticalWrap && widget.getBottom() > wrapHeight) {
                                wrapHeight = Math.max(wrapHeight, widget.getBottom() + widget.getAnchor(ConstraintAnchor.Type.BOTTOM)
                                        .getMargin());
                            }
                            needSolverPass = true;
                        }
                        needSolverPass |= ((VirtualLayout) widget).layoutChanged();
                    }
                }

                // Third pass -- Measure the remaining children
                for (int pass = 0; pass < 2; pass ++) {
                    for (int i = 0; i < deferredChildCount; i++) {
                        ConstraintWidget widget = matchConstraintWidgets.get(i);
                        // Skipped: Placeholders that are not VirtualLayouts, Guidelines, widgets
                        // whose visibility is 8, VirtualLayouts (already handled above) and, in a
                        // direct pass, widgets whose runs are both resolved.
                        if ((widget instanceof Placeholder && !(widget instanceof VirtualLayout))
                                || widget instanceof Guideline
                                || widget.getVisibility() == 8
                                || (directPass && widget.horizontalRun.dependencyNode.resolved
                                && widget.verticalRun.dependencyNode.resolved)
                                || widget instanceof VirtualLayout) {
                            continue;
                        }

                        int beforeWidth = widget.getWidth();
                        int beforeHeight = widget.getHeight();
                        int beforeBaseline = widget.getBaselineDistance();
                        int measureStrategy = Measure.EXACTLY;
                        if (pass == 1) {
                            measureStrategy = Measure.AT_MOST;
                        }
                        needSolverPass |= measureWidget(callback, widget, measureStrategy);
                        int afterWidth = widget.getWidth();
                        int afterHeight = widget.getHeight();
                        if (afterWidth != beforeWidth) {
                            widget.setWidth(afterWidth);
                            if (containerWrap && widget.getRight() > wrapWidth) {
                                wrapWidth = Math.max(wrapWidth, widget.getRight() + widget.getAnchor(ConstraintAnchor.Type.RIGHT)
                                        .getMargin());
                            }
                            needSolverPass = true;
                        }
                        if (afterHeight != beforeHeight) {
                            widget.setHeight(afterHeight);
                            if (verticalWrap && widget.getBottom() > wrapHeight) {
                                wrapHeight = Math.max(wrapHeight, widget.getBottom() + widget.getAnchor(ConstraintAnchor.Type.BOTTOM)
                                        .getMargin());
                            }
                            needSolverPass = true;
                        }
                        // A baseline shift alone, with no size change, is still enough to force a
                        // re-solve.
                        if (widget.hasBaseline()
                                && beforeBaseline != widget.getBaselineDistance()) {
                            needSolverPass = true;
                        }
                    }

                    if (needSolverPass) {
                        solveContainer(layout, "intermediate pass", pass + 1, startingWidth, startingHeight);
                        // Cleared so pass 1 triggers a solve only for changes it makes itself.
                        needSolverPass = false;
                    } else {
                        break;
                    }
                }
            }
            // Reset the graph previous state
            layout.restoreState(originalWidgetState);
        }
        return 0;
    }

    /**
     * Collect the match constraint widgets.
     */
    public void collectMatchConstraints(
            ConstraintWidgetContainer layout) {
        // Cleared first so the list holds only this layout's current children. Guidelines and
        // VirtualLayouts are collected too; the passes in measure filter them.
        matchConstraintWidgets.clear();
        int childCount = layout.children.size();
        for (int i = 0; i < childCount; i++) {
            ConstraintWidget widget = layout.children.get(i);
            ConstraintWidget.DimensionBehaviour horizontalBehavior = widget.getHorizontalDimensionBehaviour();
            ConstraintWidget.DimensionBehaviour verticalBehavior = widget.getVerticalDimensionBehaviour();
            if (horizontalBehavior == DimensionBehaviour.MATCH_CONSTRAINT
                    || verticalBehavior == DimensionBehaviour.MATCH_CONSTRAINT) {
                matchConstraintWidgets.add(widget);
            }
        }
        layout.invalidateGraph();
    }

    /**
     * Describe a measure that is to be used to perform a widget measure.
     */
    public static class Measure {
        /**
         * Inputs: measureWidget copies these from the widget, except where a ratio case swaps in
         * FIXED.
         */
        public DimensionBehaviour horizontalBehavior;
        public DimensionBehaviour verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        /**
         * Outputs: the callback writes the measured size and baseline, and measureWidget applies
         * them to the widget.
         */
        @SuppressWarnings("WeakerAccess")
        public int measuredWidth;
        @SuppressWarnings("WeakerAccess")
        public int measuredHeight;
        public boolean measuredHasBaseline;
        public int measuredBaseline;
        /**
         * Holds one of the three constants below.
         */
        public int measureStrategy;
        /**
         * The callback sets this to ask for another solve; measureWidget returns it to the caller.
         */
        public boolean needsSolving;
        /**
         * UNSPECIFIED is used by measureChildren, EXACTLY for virtual layouts and pass 0, and
         * AT_MOST for pass 1.
         */
        public static int UNSPECIFIED = 0;
        public static int EXACTLY = 1;
        public static int AT_MOST = 2;
    }

    /**
     * Interface defining the interaction between the solver and the widgets for measures.
     */
    public interface MeasureCallback {
        /**
         * Implementations read the behaviors, dimensions and strategy, and must fill in the
         * measured fields.
         */
        void measure(ConstraintWidget widget, Measure measure);
        /**
         * Called when a measurement pass ends.
         */
        void endPass();
    }
}
