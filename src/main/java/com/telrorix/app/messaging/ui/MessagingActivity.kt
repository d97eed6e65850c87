package com.telrorix.app.messaging.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.telrorix.app.jobs.R
import com.telrorix.app.messaging.getBundleForNavGraph
import com.telrorix.app.util.DiceConstants

/**
 * Host of the messaging screens (conversation list, one conversation, signed-out prompt). The
 * extra "messagingFragment" picks the first screen: CONVERSATION_VIEW opens the conversation with
 * the extras recipientId/recipientName, anything else the conversation list.
 */
class MessagingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_messaging)
        setSupportActionBar(findViewById<Toolbar>(R.id.messages_tb))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val navController = (supportFragmentManager.findFragmentById(R.id.messaging_nav_host_fragment) as NavHostFragment).navController
        // The graph lives in res/xml (the build's aapt knows no res/navigation); it is set on every
        // create, and after a recreation the controller restores its own back stack onto it.
        val graph = navController.navInflater.inflate(R.xml.messaging_nav_graph)
        val conversation = intent.getStringExtra(DiceConstants.MESSAGING_FRAGMENT) == DiceConstants.CONVERSATION_VIEW
        graph.setStartDestination(if (conversation) R.id.conversationDetailsFragment else R.id.conversationsListFragment)
        // The conversation titles the toolbar with the recipient's name; the activity's own
        // title, put on the toolbar after the first screen is made, says the same.
        if (conversation) title = intent.getStringExtra("recipientName") ?: ""
        navController.setGraph(graph, getBundleForNavGraph(intent))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
