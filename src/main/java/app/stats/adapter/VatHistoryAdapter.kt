/*
 * Feeds the grid panel a table built from the column list: each column pairs a header label, a
 * width and a function that turns one invoice into cell text. setData copies the invoices,
 * getRowCount and getColumnCount size the table and toggle the optional empty view, and each
 * TaxViewHolder styles and fills one cell by its row and column. Adding a column means adding one
 * entry to that list, since the column count and every cell read it.
 */
package app.stats.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.extension.dpToPx
import app.extension.toComma
import com.norvilia.shop.data.response.StatIssueVatHistoryResponse.VatHistoryItem
import com.norvilia.shop.databinding.ItemTaxBinding
import grid.GridAdapter

/**
 * VAT invoice history of one month (statistics tab 5) as a ScrollablePanel table: row 0 is the
 * header, then one row per issued invoice with the invoicer and each charge's supply and VAT cost.
 */
class VatHistoryAdapter : GridAdapter() {
    /**
     * The invoices in display order; data row r shows items[r - 1].
     */
    private val items = arrayListOf<VatHistoryItem>()
    /**
     * Optional; when set, getRowCount shows it for an empty table and hides it otherwise.
     */
    private var emptyView: View? = null

    /** Header label, cell width in px and cell text of each column, in display order. */
    private val columns = arrayListOf<Triple<String, Int, (VatHistoryItem) -> String>>(
        Triple("발행일자", dpToPx(85), { it.issueVatDate }),
        Triple("구분", dpToPx(60), { it.issueVatType }),
        Triple("공급자", dpToPx(110), { it.issueInvoicerCompanyName }),
        Triple("사업자번호", dpToPx(100), { it.issueInvoicerBizNo }),
        Triple("대표자", dpToPx(70), { it.issueInvoicerUserPresidentName }),
        Triple("배달료\n공급가액", dpToPx(75), { toComma(it.orderDeliveryChargeSupplyCost) }),
        Triple("배달료\n부가세", dpToPx(75), { toComma(it.orderDeliveryChargeVatCost) }),
        Triple("콜금액\n공급가액", dpToPx(75), { toComma(it.callAmountSupplyCost) }),
        Triple("콜금액\n부가세", dpToPx(75), { toComma(it.callAmountVatCost) }),
        Triple("공유콜\n공급가액", dpToPx(75), { toComma(it.shareCallAmountSupplyCost) }),
        Triple("공유콜\n부가세", dpToPx(75), { toComma(it.shareCallAmountVatCost) }),
        Triple("월 관리비\n공급가액", dpToPx(75), { toComma(it.manageCostMonthlySupplyCost) }),
        Triple("월 관리비\n부가세", dpToPx(75), { toComma(it.manageCostMonthlyVatCost) }),
        Triple("건당 관리비\n공급가액", dpToPx(75), { toComma(it.manageCostPerCallSupplyCost) }),
        Triple("건당 관리비\n부가세", dpToPx(75), { toComma(it.manageCostPerCallVatCost) }),
        Triple("프로그램 사용료\n공급가액", dpToPx(90), { toComma(it.programUseChargeSupplyCost) }),
        Triple("프로그램 사용료\n부가세", dpToPx(90), { toComma(it.programUseChargeVatCost) }),
        Triple("배달지원금\n공급가액", dpToPx(75), { toComma(it.shopSupportFundSupplyCost) }),
        Triple("배달지원금\n부가세", dpToPx(75), { toComma(it.shopSupportFundVatCost) }),
        Triple("오토바이 리스\n공급가액", dpToPx(85), { toComma(it.motorLeaseSupplyCost) }),
        Triple("오토바이 리스\n부가세", dpToPx(85), { toComma(it.motorLeaseVatCost) }),
        Triple("공제\n공급가액", dpToPx(75), { toComma(it.deductSupplyCost) }),
        Triple("공제\n부가세", dpToPx(75), { toComma(it.deductVatCost) }),
        Triple("요금조정\n공급가액", dpToPx(75), { toComma(it.chargeAdjustSupplyCost) }),
        Triple("요금조정\n부가세", dpToPx(75), { toComma(it.chargeAdjustVatCost) }),
        Triple("합계\n공급가액", dpToPx(85), { toComma(it.totalCashSupplyCost) }),
        Triple("합계\n부가세", dpToPx(85), { toComma(it.totalCashVatCost) }),
    )

    fun setEmptyView(view: View?) {
        emptyView = view
    }

    fun setData(data: List<VatHistoryItem>) {
        // Copying first means passing the adapter's own list, or a list the caller changes
        // afterwards, does not alter the rows.
        val list = ArrayList(data)
        items.clear()
        items.addAll(list)
    }

    /**
     * A header row plus one row per invoice, or no rows at all (the empty view shows instead).
     */
    override fun getRowCount(): Int {
        // The header appears only with data: 3 invoices give 4 rows, while 0 invoices give 0 rows
        // rather than a lone header.
        val rows = if (items.isEmpty()) 0 else items.size + 1
        emptyView?.visibility = if (rows == 0) View.VISIBLE else View.GONE
        return rows
    }

    /**
     * One column per entry of columns, so the header, width and cell text of a column stay
     * together.
     */
    override fun getColumnCount(): Int = columns.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TaxViewHolder(ItemTaxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, row: Int, column: Int) {
        (holder as? TaxViewHolder)?.bindTo(row, column)
    }

    inner class TaxViewHolder(val binding: ItemTaxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(row: Int, column: Int) {
            // Width comes from the column each time a cell is bound, because a holder can be
            // reused for a column of another width.
            binding.root.layoutParams = binding.root.layoutParams.apply {
                width = columns[column].second
            }
            // Row 0 draws the header: grey background, white label, white right and bottom divider
            // lines, and the column's label as text.
            if (row == 0) {
                binding.root.setBackgroundColor(Color.parseColor("#999999"))
                binding.title.setTextColor(Color.WHITE)
                binding.vRight.setBackgroundColor(Color.WHITE)
                binding.vBottom.setBackgroundColor(Color.WHITE)
                binding.title.text = columns[column].first
            } else {
                // Data rows are shifted by the header: row 1 shows items[0] through the column's
                // text function.
                binding.title.text = columns[column].third(items[row - 1])
            }
        }
    }
}
