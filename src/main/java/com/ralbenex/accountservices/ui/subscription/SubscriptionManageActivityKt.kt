/*
 * Renders a subscription-management page in Compose. It shows a top bar and then a loading
 * indicator, an empty message or a scrolling list of subscription rows, chosen by the page state
 * collected from the view model. A confirm dialog is laid over the page whenever that state holds
 * a confirmDialog, and its buttons report back through onConfirm and dismissConfirmDialog. A
 * single LaunchedEffect collects the view model's event flow. Navigation events open a
 * subscription page on the hosting Activity, error events show a toast, and every other event goes
 * to SubscriptionEventCollector. SubscriptionCard and SubscriptionCardContent draw one card with a
 * name, an id, a cancel label, a selection chip and an optional badge.
 */
package com.ralbenex.accountservices.ui.subscription

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralbenex.accountservices.R
import com.ralbenex.accountservices.logic.purchase.SubscriptionViewModel
import widget.ImageIcon
import app.purchase.ui.HttpConnection as SubscriptionPageState
import app.purchase.ui.NavigateToHwManage
import app.purchase.ui.SubscriptionEffectEvent
import app.purchase.ui.SubscriptionItem

/**
 * Page entry point: state and one-shot events come from viewModel, and onBack is only reached
 * through the top bar's back icon.
 */
@Composable
fun SubscriptionManageScreen(
    viewModel: SubscriptionViewModel,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // The State holder is kept as well as the delegated value because the holder itself is handed
    // to SubscriptionItemContent below; uiState reads through the same holder here.
    val uiStateHolder = viewModel.uiState.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val messageMerchantNotFound = stringResource(R.string.subscription_manage_error_merchant_not_found)
    // Strings are resolved during composition because stringResource is composable and cannot be
    // called from the effect's coroutine, which only captures the resulting values.
    val messageBillingResponseError = stringResource(R.string.subscription_manage_error_billing_response)
    // Because the effect below is keyed on Unit, it keeps the collector and strings from the first
    // composition; collectors built by later recompositions are not seen by the running effect.
    val collector = SubscriptionEventCollector(context, stringResource(R.string.subscription_manage_cancel_success), messageBillingResponseError)

    // Starts once when the screen enters composition and is cancelled when it leaves, which also
    // ends the flow collection.
    LaunchedEffect(Unit) {
        // Uses the context directly when it is an Activity and otherwise falls back to
        // context.findActivity(); a null result is handled in the navigation branch.
        val activity = context as? Activity ?: context.findActivity()
        // Events are handled one at a time in emission order. Any event that is neither a
        // navigation nor an error must be a SubscriptionEffectEvent, since it is cast before being
        // passed to the collector, and a failed cast would end this collection.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is NavigateToHwManage -> {
                    // Without an Activity the subscription page cannot be opened, so the user gets
                    // the billing error toast instead.
                    if (activity != null) {
                        activity.openSubscriptionPage(event.productId)
                    } else {
                        Toast.makeText(context, messageBillingResponseError, Toast.LENGTH_SHORT).show()
                    }
                }

                is SubscriptionEffectEvent.Error -> {
                    // A non-blank message from the event (the server's word) wins. Only a blank
                    // one falls back to the localized billing error.
                    val message = event.msg.orEmpty().ifBlank { messageBillingResponseError }
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }

                else -> collector.emit(event as SubscriptionEffectEvent)
            }
        }
    }

    // statusBarsPadding keeps the top bar below the status bar while the page background still
    // fills the whole screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.sub_manage_page_bg))
            .statusBarsPadding()
    ) {
        // The top bar stays visible in all three page states.
        TopBar(
            title = stringResource(R.string.subscription_manage_title),
            onBack = onBack
        )

        // Exactly one of the loading, empty or data contents fills the space under the top bar.
        when (uiState.pageState) {
            SubscriptionPageState.LOADING -> LoadingContent()
            SubscriptionPageState.EMPTY -> EmptyContent()
            SubscriptionPageState.DATA -> {
                // Items are spaced 12dp apart, with 16dp of padding above the first item and below
                // the last.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        top = 16.dp,
                        bottom = 16.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The description is the first list item, so it scrolls away together with the
                    // cards.
                    item {
                        ServiceDescription()
                    }
                    // One row per subscription, keyed by its channel and product id.
                    val subscriptions = uiState.subscriptions
                    // The rows and the keys below both index the same subscriptions snapshot.
                    // LazyColumn requires unique keys, and a key is subType and productId joined
                    // with no separator, so subType "a" with productId "bc" and subType "ab" with
                    // productId "c" would both give "abc".
                    val row = SubscriptionItemContent(subscriptions, viewModel, uiStateHolder)
                    items(
                        subscriptions.size,
                        key = { subscriptions[it].subType + subscriptions[it].productId },
                        contentType = SubscriptionContentType(subscriptions, 0)
                    ) { row.invoke(this, it) }
                }
            }
        }
    }

    // The dialog stays until confirmDialog becomes null in the state. Tapping outside, pressing
    // back and the cancel text all call dismissConfirmDialog, while the confirm text calls
    // onConfirm.
    if (uiState.confirmDialog != null) {
        // The buttons are plain clickable Text. Because of the modifier order, the 8dp by 4dp
        // padding after clickable is inside the tap area, and the 4dp margin before widthIn is
        // outside it.
        AlertDialog(
            onDismissRequest = viewModel::dismissConfirmDialog,
            confirmButton = {
                Text(
                    text = stringResource(R.string.subscription_manage_dialog_confirm),
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .widthIn(min = 88.dp)
                        .clickable(onClick = { viewModel.onConfirm() })
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center
                )
            },
            dismissButton = {
                Text(
                    text = stringResource(R.string.subscription_manage_dialog_cancel),
                    color = Color(0xFFA6B3BC),
                    fontSize = 14.sp,
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp)
                        .widthIn(min = 72.dp)
                        .clickable(onClick = viewModel::dismissConfirmDialog)
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    textAlign = TextAlign.Center
                )
            },
            title = {
                Text(
                    text = stringResource(R.string.subscription_manage_dialog_title),
                    color = Color(0xFF263238),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            },
            text = {
                Text(
                    text = stringResource(R.string.subscription_manage_dialog_message),
                    color = Color(0xFF263238),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        )
    }
}

/**
 * The title is centered on the full Box width, not on the space after the icon, so it stays
 * centered however wide the icon is.
 */
@Composable
private fun TopBar(
    title: String,
    onBack: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The clickable modifier passed here is what calls onBack, on a 24dp area at the start
        // edge, tinted with sub_manage_primary_text.
        ImageIcon(
            "back",
            Modifier
                .size(24.dp)
                .align(Alignment.CenterStart)
                .clickable { onBack() },
            ColorFilter.tint(colorResource(R.color.sub_manage_primary_text))
        )
        Text(
            text = title,
            color = Color(0xFF333333),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

/**
 * Shown for the LOADING state as a 36dp spinner with a label 12dp below it, centered in the
 * remaining space.
 */
@Composable
private fun LoadingContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = Color(0xFF4CAF50),
                strokeWidth = 3.dp
            )
            Spacer(modifier = Modifier.height(12.dp))
            Text(
                text = stringResource(R.string.subscription_manage_loading),
                color = Color(0xFF999999),
                fontSize = 14.sp
            )
        }
    }
}

/**
 * Shown for the EMPTY state, with 28dp side padding so long text wraps instead of touching the
 * edges.
 */
@Composable
private fun EmptyContent() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.subscription_manage_empty_state),
            color = Color(0xFF999999),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 28.dp)
        )
    }
}

/**
 * Its 28dp side padding matches the card inset in SubscriptionCard, so the heading and the cards
 * line up on the same left edge.
 */
@Composable
private fun ServiceDescription() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 28.dp)
            .padding(top = 12.dp)
    ) {
        Text(
            text = stringResource(R.string.subscription_manage_service_title),
            color = Color(0xFF333333),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.subscription_manage_service_body),
            color = Color(0xFF999999),
            fontSize = 12.sp,
            lineHeight = 18.sp
        )
    }
}

/**
 * Wraps the content in a white card with 12dp corners and 4dp elevation, inset 28dp on both sides.
 */
@Composable
internal fun SubscriptionCard(
    plan: SubscriptionItem,
    showBadge: Boolean,
    isActive: Boolean,
    onClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 28.dp, end = 28.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        SubscriptionCardContent(plan, showBadge, isActive, onClick)
    }
}

/**
 * The whole card area is one click target. The left column takes all spare width through
 * weight(1f), and the right column keeps the width its text needs.
 */
@Composable
private fun SubscriptionCardContent(
    plan: SubscriptionItem,
    showBadge: Boolean,
    isActive: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the 16dp inner padding also responds to taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier.weight(1f)
            ) {
                // Falls back to productId when productName is null; for example, a null name with
                // id "p1" shows "p1" as both title and subtitle. In edit mode the title width is
                // capped at 10dp; at run time Dp.Unspecified leaves it uncapped.
                Text(
                    text = plan.productName ?: plan.productId,
                    modifier = Modifier.widthIn(
                        max = if (LocalView.current.isInEditMode) 10.dp else Dp.Unspecified
                    ),
                    color = if (isActive) Color(0xFF1D4ED8) else Color(0xFF111827),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = plan.productId,
                    color = Color(0xFF7A8792),
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    modifier = Modifier.fillMaxWidth()
                )
                Spacer(modifier = Modifier.height(16.dp))
            }

            Column(
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = stringResource(R.string.subscription_manage_cancel),
                    color = Color(0xFF111827),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                // The chip gets a blue background at 10% alpha only when active and is transparent
                // otherwise.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.background(
                        if (isActive) Color(0xFF1D4ED8).copy(0.1f) else Color.Transparent,
                        RoundedCornerShape(4.dp)
                    )
                ) {
                    // The drawable follows isActive. Padding inside size(14.dp) shrinks the drawn
                    // image to 12dp wide by 10dp tall: 14 minus 2 on the end, and 14 minus 2 on
                    // top and 2 on the bottom.
                    Image(
                        painter = painterResource(if (isActive) R.drawable.ic_select_selected else R.drawable.ic_select_normal),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp)
                            .padding(top = 2.dp, bottom = 2.dp, end = 2.dp),
                    )

                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = plan.displayName,
                        color = if (isActive) Color(0xFF111827) else Color(0xFF7A8792),
                        fontSize = 11.sp,
                        fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal,
                        modifier = Modifier.padding(end = 4.dp)
                    )
                }
            }
            Spacer(modifier = Modifier.width(4.dp))
        }

        // The badge is drawn after the row, so it sits over the row's content at the Box's
        // bottom-end corner, inside the 16dp padding, with its width capped at 94dp.
        if (showBadge) {

            Image(
                painter = painterResource(R.drawable.sub_manage_subscription_badge),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .widthIn(max = 94.dp)
            )
        }
    }
}
