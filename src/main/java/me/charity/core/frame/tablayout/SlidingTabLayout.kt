/*
 * Keeps a scrollable row of tab views in step with a ViewPager2. setViewPager inflates one tab per
 * title into the inner LinearLayout and registers pageCallback, and from then on the pager drives
 * everything. onPageScrolled stores the left page and the fraction towards the next, scrolls the
 * row and redraws, onPageSelected recolours the titles, and onDraw paints the indicator from
 * currentTab and scrollOffset. Before setViewPager there are no tabs, so setCurrentTab and onDraw
 * do nothing.
 */
package me.charity.core.frame.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import me.charity.core.R
import me.charity.core.databinding.LayoutTabBinding

/**
 * A scrollable row of text tabs bound to a ViewPager2: tapping a tab turns to its page, and the
 * selected tab (coloured `tl_textSelectColor`, the others `tl_textUnselectColor`) follows the
 * pages, with an indicator line (`tl_indicator_color`, `tl_indicator_height`, and
 * `tl_indicator_width` or the tab's width) under it.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val tabsContainer = LinearLayout(context)
    private val tabs = ArrayList<LayoutTabBinding>()
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorHeight: Float
    private val indicatorWidth: Float
    private var textSelectColor: Int
    private var textUnselectColor: Int
    private var selectGradient: IntArray? = null
    private val textSize: Float
    private var viewPager: ViewPager2? = null
    var currentTab = 0
        private set
    /**
     * Fraction, from 0 to under 1, of the way from currentTab to the next page during a swipe;
     * with currentTab it fixes both the scroll position and the indicator.
     */
    private var scrollOffset = 0f

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // position is the left page of a swipe, so during a drag currentTab tracks the pages,
            // while the selected colour follows onPageSelected.
            currentTab = position
            scrollOffset = positionOffset
            scrollToCurrentTab()
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateTabSelection(position)
        }
    }

    init {
        // Fill viewport stretches the tab row to at least the view's width; setWillNotDraw(false)
        // is needed because a ViewGroup skips onDraw by default, and the indicator is drawn there.
        isFillViewport = true
        setWillNotDraw(false)
        isHorizontalScrollBarEnabled = false
        addView(tabsContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout)
        indicatorPaint.color = a.getColor(R.styleable.SlidingTabLayout_tl_indicator_color, 0xFF4075FF.toInt())
        indicatorHeight = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_height, dp(2f))
        // -1 marks the width as unset, so onDraw keeps the indicator as wide as its tab.
        indicatorWidth = a.getDimension(R.styleable.SlidingTabLayout_tl_indicator_width, -1f)
        textSelectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, 0xFF333333.toInt())
        textUnselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, 0xFF999999.toInt())
        textSize = a.getDimension(R.styleable.SlidingTabLayout_tl_textsize, TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 15f, resources.displayMetrics))
        a.recycle()
    }

    val tabCount: Int
        get() = tabs.size

    /** The titles of the tabs, in order. */
    val tabList: List<String>
        get() = tabs.map { it.tvTabTitle.text.toString() }

    /** The selected title is drawn in a left-to-right gradient of the two colours. */
    fun setTextSelectGradient(startColorRes: Int, endColorRes: Int) {
        selectGradient = intArrayOf(ContextCompat.getColor(context, startColorRes), ContextCompat.getColor(context, endColorRes))
        // The immediate updateTabSelection repaints the titles now instead of at the next page
        // change.
        updateTabSelection(currentTab)
    }

    fun setTextUnSelectColor(colorRes: Int) {
        textUnselectColor = ContextCompat.getColor(context, colorRes)
        updateTabSelection(currentTab)
    }

    @JvmOverloads
    fun setCurrentTab(position: Int, smoothScroll: Boolean = true) {
        // Without a ViewPager this does nothing; with one, the tab changes only through the page
        // callbacks that follow.
        viewPager?.setCurrentItem(position, smoothScroll)
    }

    /**
     * Makes one tab per title, in order, and follows [viewPager]: tab i stands for page i.
     */
    fun setViewPager(viewPager: ViewPager2, titles: List<String>) {
        // Unregistering first stops an earlier pager from still moving this layout after it is
        // replaced.
        this.viewPager?.unregisterOnPageChangeCallback(pageCallback)
        this.viewPager = viewPager
        tabs.clear()
        tabsContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        titles.forEachIndexed { index, title ->
            val tab = LayoutTabBinding.inflate(inflater, tabsContainer, false)
            tab.tvTabTitle.text = title
            tab.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tab.rtvMsgTip.visibility = GONE
            tab.root.setPadding(dp(12f).toInt(), 0, dp(12f).toInt(), 0)
            // Clicks go to the pager, not to the tab state, so selection comes back through
            // pageCallback.
            tab.root.setOnClickListener { viewPager.currentItem = index }
            tabsContainer.addView(tab.root, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            tabs.add(tab)
        }
        viewPager.registerOnPageChangeCallback(pageCallback)
        // Clamps the pager's page into the tab range: page 5 with 3 titles gives 2, and maxOf
        // keeps the range 0..0 with no titles, since coerceIn throws on 0..-1.
        currentTab = viewPager.currentItem.coerceIn(0, maxOf(0, tabs.size - 1))
        scrollOffset = 0f
        updateTabSelection(currentTab)
    }

    private fun updateTabSelection(position: Int) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == position
            tab.root.isSelected = selected
            tab.tvTabTitle.setTextColor(if (selected) textSelectColor else textUnselectColor)
            val gradient = selectGradient
            // Only the selected title gets the gradient, spanning its measured text width (a 60 px
            // title blends from the first colour at 0 to the second at 60); other titles are reset
            // to null so an old gradient does not linger.
            tab.tvTabTitle.paint.shader = if (selected && gradient != null) {
                val width = tab.tvTabTitle.paint.measureText(tab.tvTabTitle.text.toString())
                LinearGradient(0f, 0f, width, 0f, gradient[0], gradient[1], Shader.TileMode.CLAMP)
            } else null
        }
        invalidate()
    }

    private fun scrollToCurrentTab() {
        val tab = tabs.getOrNull(currentTab)?.root ?: return
        // Centres the tab, shifted by the swipe fraction: left 300, width 100, offset 0.5 and view
        // width 400 give 300 + 50 - 150 = 200; maxOf keeps the first tabs from asking for a
        // negative scroll.
        val target = tab.left + (tab.width * scrollOffset).toInt() - (width - tab.width) / 2
        scrollTo(maxOf(0, target), 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tab = tabs.getOrNull(currentTab)?.root ?: return
        // Between two pages the indicator slides from one tab towards the next.
        var left = tab.left.toFloat()
        var right = tab.right.toFloat()
        // Tab 0..100, next tab 100..220 and offset 0.25 give 25..130; the last tab has no next
        // one, so its indicator stays put.
        tabs.getOrNull(currentTab + 1)?.root?.let { next ->
            left += (next.left - tab.left) * scrollOffset
            right += (next.right - tab.right) * scrollOffset
        }
        // A fixed width keeps the interpolated centre: 25..130 with width 40 becomes 57.5..97.5.
        if (indicatorWidth > 0f) {
            val center = (left + right) / 2
            left = center - indicatorWidth / 2
            right = center + indicatorWidth / 2
        }
        val bottom = height.toFloat() - paddingBottom
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
