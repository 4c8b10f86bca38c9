/*
 * onCreate finds the list and the empty-text view, attaches RecordAdapter over records and asks
 * for page 1. Each successful answer is appended to records, which the adapter reads directly. The
 * empty text is updated after every answer, whether it succeeds or fails.
 */
package com.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.service.client.ApiClient
import app.user.data.UserDataStore
import app.wallet.net.listener.WithdrawLogListener
import com.calrolin.meme.R
import com.yd.make.mi.model.VUserWithdrawlLog

/** The user's withdrawal records from the server, page after page (10 a page) until a short one. */
class WithdrawalListActivity : AppCompatActivity() {

    /**
     * Grows across pages and is never cleared, so the list shows every record received so far.
     */
    private val records = ArrayList<VUserWithdrawlLog>()
    private lateinit var listView: RecyclerView
    private lateinit var emptyView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdrawal_list)
        listView = findViewById<RecyclerView>(R.id.withdrawal_list)!!
        emptyView = findViewById<TextView>(R.id.withdrawal_list_empty)!!
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = RecordAdapter()
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        ApiClient.getInstance().submitRecord(UserDataStore.getUserId(), page, object : WithdrawLogListener {
            override fun onSuccess(logs: List<VUserWithdrawlLog>?) {
                if (logs != null) {
                    records.addAll(logs)
                    // A full refresh; the adapter keeps no copy and reads records directly, and
                    // records only grows at the end.
                    listView.adapter?.notifyDataSetChanged()
                }
                emptyView.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
                // A full page asks for the next one: page 1 with 10 records loads page 2, and page
                // 2 with 4 records stops. A null answer also stops.
                if (logs != null && logs.size >= 10) {
                    loadPage(page + 1)
                }
            }

            // A failure ends the paging, and the records already loaded stay on screen.
            override fun onFail() {
                emptyView.visibility = if (records.isEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    private inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = records.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.withdrawal_list_item, parent, false)
            ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val record = records[position]
            // The amount is shown with two decimals and a currency suffix; for example, 12.5 shows
            // as 12.50 followed by the suffix.
            holder.itemView.findViewById<TextView>(R.id.withdrawal_item_cash)!!.text =
                String.format("%.2f", record.cash) + "元"
            holder.itemView.findViewById<TextView>(R.id.withdrawal_item_time)!!.text = record.createTime
        }
    }
}
