/*
 * Runs three image columns as RecyclerViews that drift on their own while touch scrolling is
 * blocked. populateImagesList fills three parallel lists of SIZE drawable ids in a repeating top,
 * middle, bottom pattern, and setRecyclerViews binds each list to its own column. Each onResume
 * then starts smooth scrolls paced by setUpScrollingSpeeds. The first and third columns start at
 * their last item and move toward index 0, while the second starts at index 0 and moves toward the
 * end, so it travels the other way.
 */
package com.telrorix.app.jobs.activities.onboarding

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.telrorix.app.jobs.R
import com.telrorix.app.jobs.analytics.AnalyticsHelper
import com.telrorix.app.jobs.databinding.FragmentOnboardingFirstBinding

class OnBoardingFirstFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that span throws because of the !! in its getter.
     */
    private var _binding: FragmentOnboardingFirstBinding? = null
    private lateinit var firstLayoutManager: LinearLayoutManager
    private lateinit var secondLayoutManager: LinearLayoutManager
    private lateinit var thirdLayoutManager: LinearLayoutManager

    private val binding get() = _binding!!

    private val leftImagesList = ArrayList<Int>()
    private val middleImagesList = ArrayList<Int>()
    private val rightImagesList = ArrayList<Int>()

    /**
     * Item count of every column, and also the far end that the second column scrolls toward.
     */
    private val SIZE = 10_000

    /**
     * Passed to setUpScrollingSpeeds as the numerator of milliseconds per pixel, so a larger value
     * means a slower column: the second column at 3_500 is the fastest and the first at 8_000 the
     * slowest.
     */
    private val FIRST_SPEED = 8_000f
    private val SECOND_SPEED = 3_500f
    private val THIRD_SPEED = 5_000f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentOnboardingFirstBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lists must be filled before setRecyclerViews builds the adapters from them.
        populateImagesList()
        setRecyclerViews()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsHelper.trackScreenView("onboardingWelcomeView")
        // Called on every resume, so each return to the screen starts new smooth scrolls toward
        // the same targets.
        startAutoScroll()
    }

    /**
     * Index i picks its image by i % 3: for example i = 4 gives 1, so all three lists get their
     * middle drawables at position 4; with SIZE 10_000 the last index 9_999 gives 0 and holds the
     * top drawables.
     */
    private fun populateImagesList() {
        for (i in 0 until SIZE) {
            when (i % 3) {
                0 -> {
                    leftImagesList.add(i, R.drawable.onboarding_left_top)
                    middleImagesList.add(i, R.drawable.onboarding_middle_top)
                    rightImagesList.add(i, R.drawable.onboarding_right_top)
                }
                1 -> {
                    leftImagesList.add(i, R.drawable.onboarding_left_middle)
                    middleImagesList.add(i, R.drawable.onboarding_middle_middle)
                    rightImagesList.add(i, R.drawable.onboarding_right_middle)
                }
                else -> {
                    leftImagesList.add(i, R.drawable.onboarding_left_bottom)
                    middleImagesList.add(i, R.drawable.onboarding_middle_bottom)
                    rightImagesList.add(i, R.drawable.onboarding_right_bottom)
                }
            }
        }
    }

    private fun setRecyclerViews() {
        // Setting first recyclerview
        val firstAdapter = OnboardingImagesAdapter(leftImagesList)
        // stackFromEnd makes this column first lay out at its last item, so the scroll toward
        // position 0 can pass through the whole list.
        firstLayoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        binding.firstRecyclerview.layoutManager = firstLayoutManager
        binding.firstRecyclerview.adapter = firstAdapter
        // Suppressing layout makes the column ignore touch and fling, leaving all movement to the
        // programmatic smooth scroll.
        binding.firstRecyclerview.suppressLayout(true)
        binding.firstRecyclerview.setHasFixedSize(true)
        // Setting second recyclerview
        val secondAdapter = OnboardingImagesAdapter(middleImagesList)
        // Without stackFromEnd this column starts at index 0 and is later scrolled toward SIZE -
        // 1.
        secondLayoutManager = LinearLayoutManager(activity)
        binding.secondRecyclerview.layoutManager = secondLayoutManager
        binding.secondRecyclerview.adapter = secondAdapter
        binding.secondRecyclerview.suppressLayout(true)
        binding.secondRecyclerview.setHasFixedSize(true)
        // Setting third recyclerview
        val thirdAdapter = OnboardingImagesAdapter(rightImagesList)
        thirdLayoutManager = LinearLayoutManager(activity).apply { stackFromEnd = true }
        binding.thirdRecyclerview.layoutManager = thirdLayoutManager
        binding.thirdRecyclerview.adapter = thirdAdapter
        binding.thirdRecyclerview.suppressLayout(true)
        binding.thirdRecyclerview.setHasFixedSize(true)
    }

    private fun startAutoScroll() {
        val thread1 = Thread {
            val scroller = setUpScrollingSpeeds(FIRST_SPEED)
            scroller.targetPosition = 0
            firstLayoutManager.startSmoothScroll(scroller)
        }
        // run() executes the block on the calling thread instead of starting a new one, so the
        // three scrolls are started one after another on the thread that called onResume.
        thread1.run()

        val thread2 = Thread {
            val scroller = setUpScrollingSpeeds(SECOND_SPEED)
            scroller.targetPosition = SIZE - 1
            secondLayoutManager.startSmoothScroll(scroller)
        }
        thread2.run()

        val thread3 = Thread {
            val scroller = setUpScrollingSpeeds(THIRD_SPEED)
            scroller.targetPosition = 0
            thirdLayoutManager.startSmoothScroll(scroller)
        }
        thread3.run()
    }

    private fun setUpScrollingSpeeds(scrollingSpeed: Float): LinearSmoothScroller {
        // All three scrollers take their context from the third RecyclerView.
        val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(binding.thirdRecyclerview.context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                // LinearSmoothScroller reads this value as milliseconds per pixel; at densityDpi
                // 480 a speed of 8_000 gives about 16.7 ms per pixel, so dividing by density keeps
                // the pace similar across screens.
                return scrollingSpeed / displayMetrics.densityDpi
            }
        }
        return smoothScroller
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    // Adapter of rv inside this class
    class OnboardingImagesAdapter(private val imagesList: ArrayList<Int>) : RecyclerView.Adapter<OnboardingImagesAdapter.ViewHolder>() {

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var imageView: ImageView = view.findViewById(R.id.imageView)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.oboarding_recycler_item_layout, viewGroup, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            // Each position shows the drawable id stored at that index, so the column repeats the
            // pattern built by populateImagesList.
            viewHolder.imageView.setImageResource(imagesList[position])
        }

        override fun getItemCount(): Int {
            return imagesList.size
        }
    }
}
