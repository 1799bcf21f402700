/*
 * Loads an article's comments and drives the comment edit field. Each emission of refreshes, plus
 * a tick every 30 s for realtime articles, triggers loadComments, which fetches the comments and
 * the user's reactions and flattens them into rows. Those rows go to commentsSubject and items.
 * newComment, reply and edit record the target and publish commentState. submitQuery then sends
 * the text, reports progress on errors() and triggers a reload. Every authenticated call runs
 * through withToken and delivers its result on the main thread, and the user field is kept current
 * from the account stream.
 */
package io.welsabex.glamour.feature.comments.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.DiffUtil
import de.lanvevio.android.R
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.welsabex.glamour.BR
import io.welsabex.glamour.datasource.net.glamour.GlamourApi
import io.welsabex.glamour.datasource.net.glamour.GlamourArticleComment
import io.welsabex.glamour.datasource.net.glamour.GlamourArticleReactions
import io.welsabex.glamour.datasource.net.glamour.GlamourUserArticleReactions
import io.welsabex.glamour.datasource.net.glamour.NewCommentRequest
import io.welsabex.glamour.datasource.net.glamour.ReplyCommentRequest
import io.welsabex.glamour.feature.shared.Result as Resource
import io.welsabex.glamour.interactor.AccountInteractor
import io.welsabex.glamour.legacy.network.serizlization.JsonParserFactory
import io.welsabex.glamour.repository.ErrorMapper
import io.welsabex.glamour.repository.FirebaseTokenHelper
import io.welsabex.glamour.repository.JsonHolder
import io.welsabex.glamour.repository.auth.AuthRepository
import io.welsabex.glamour.repository.auth.User
import io.welsabex.glamour.widgets.ReactionType
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import okio.BufferedSource

/**
 * An article's comments from the server, with the signed-in user's reactions, and the writing,
 * editing, replying, reacting and reporting on them. A realtime article reloads them every 30 s.
 */
class CommentsViewModel(
    private val api: GlamourApi,
    private val authRepository: AuthRepository,
    accountInteractor: AccountInteractor,
    private val articleSlug: String,
    isRealtime: Boolean
) : ViewModel() {

    /**
     * Holds the account subscription and every request subscription, and is cleared in onCleared.
     * The comments stream is not added here, so its subscriber owns that subscription.
     */
    private val disposables = CompositeDisposable()
    /**
     * Stays null until the account stream emits, and while it is null isSignedIn and isAllowed
     * read false.
     */
    private var user: User? = null
    /**
     * Its default value makes the first subscriber to comments load at once. Each later onNext,
     * after a send or a reaction, reloads the list.
     */
    private val refreshes = BehaviorSubject.createDefault(Unit)
    /**
     * Keeps the last loaded rows, which loadComments returns on failure so the list stays as it
     * was.
     */
    private val commentsSubject = BehaviorSubject.create<List<CommentItem>>()
    /**
     * A PublishSubject, so Loading, Success or Failure events emitted while nobody subscribes are
     * lost.
     */
    private val errorsSubject = PublishSubject.create<Resource<String>>()
    private val reactionNotAllowedSubject = PublishSubject.create<Unit>()
    /**
     * Carries the comment, its anchor view and its current reaction. The subscriber uses these to
     * offer a choice, then calls applyReactionOffset.
     */
    private val reactionClicksSubject = PublishSubject.create<Triple<CommentItem.Comment, View, ReactionType?>>()
    /**
     * open sets at most one of replyTo and edited, and submitQuery clears both on success.
     */
    private var replyTo: CommentItem.Comment? = null
    private var edited: CommentItem.Comment? = null

    /** The rows the binding hands to the list; a new load reaches it as inserts, removals and changes. */
    val items = DiffObservableList(object : DiffUtil.ItemCallback<CommentItem>() {
        // The casts rely on Comment being CommentItem's only subclass.
        override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem) =
            (oldItem as CommentItem.Comment).commentId() == (newItem as CommentItem.Comment).commentId()

        // Data class equality compares every field, so a changed text, count or reaction redraws
        // the row.
        override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem) = oldItem == newItem
    })
    /**
     * The viewModel extra lets each row call reply, edit, report and react.
     */
    val itemBinding: ItemBinding<CommentItem> =
        ItemBinding.of<CommentItem>(BR.item, R.layout.item_comment).bindExtra(BR.viewModel, this)

    val commentState = MutableLiveData<CommentState?>()
    val reportState = MutableLiveData<ReportState>()

    /** The text being written; kept here while the view is recreated. */
    var query: String? = null

    /** True from opening the edit field as a user who may write until the text is sent. */
    var isEditing = false
        private set

    /**
     * Needs a non-anonymous auth with a non-empty id, and reads false when user is null.
     */
    private val isSignedIn get() = user?.userAuth?.let { !it.isAnonymous && it.id.isNotEmpty() } == true
    private val isAllowed get() = user?.userData?.commentOptIn == true

    /**
     * switchMapSingle drops a load still running when a new trigger arrives. A realtime screen
     * loads once at once from the default value, then again on each 30 s tick.
     */
    val comments: Observable<List<CommentItem>> =
        (if (isRealtime) Observable.merge(refreshes, Observable.interval(30, TimeUnit.SECONDS).map { Unit }) else refreshes)
            .switchMapSingle { loadComments() }
            .doOnNext {
                // commentsSubject is updated before items, so a later failed load can fall back to
                // this list.
                commentsSubject.onNext(it)
                items.update(it)
            }

    init {
        accountInteractor.userObservable.subscribeBy(onNext = { user = it }).addTo(disposables)
    }

    fun commentsSubject(): BehaviorSubject<List<CommentItem>> = commentsSubject
    fun errors(): Observable<Resource<String>> = errorsSubject
    fun reactionNotAllowed(): Observable<Unit> = reactionNotAllowedSubject
    fun reactionClicks(): Observable<Triple<CommentItem.Comment, View, ReactionType?>> = reactionClicksSubject

    /**
     * Keeps any text already written, so reopening the field does not lose a draft.
     */
    fun newComment() = open(null, null, CommentStateType.NEW_COMMENT, query.orEmpty())

    fun reply(item: CommentItem.Comment) = open(item, null, CommentStateType.NEW_COMMENT, query.orEmpty())

    /**
     * Replaces the draft with the comment's own text before opening the field.
     */
    fun edit(item: CommentItem.Comment) {
        query = item.text
        open(null, item, CommentStateType.EDIT_COMMENT, item.text)
    }

    private fun open(replyTo: CommentItem.Comment?, edited: CommentItem.Comment?, type: CommentStateType, text: String) {
        this.replyTo = replyTo
        this.edited = edited
        // commentState is published even when writing is not allowed, carrying both flags. Only
        // isEditing depends on both being true.
        isEditing = isSignedIn && isAllowed
        commentState.value = CommentState(text, query.orEmpty(), type, isSignedIn, isAllowed)
    }

    /** Sends the query as a new comment, a reply or an edit; Loading, then the comment's id or the failure. */
    fun submitQuery() {
        // Blank or whitespace-only text returns here without emitting Loading or sending anything.
        val text = query?.trim().orEmpty()
        if (text.isEmpty()) return
        // Local copies fix the target when sending, so an open call during the request cannot
        // redirect it.
        val replyTo = replyTo
        val edited = edited
        errorsSubject.onNext(Resource.Loading())
        withToken { token ->
            when {
                // An edit takes precedence over a reply.
                edited != null -> api.editComment(articleSlug, edited.id, token, NewCommentRequest(text))
                // The request carries the parent id and the root id. Replying to root comment "5"
                // sends (5, 5); replying to answer "12" under "5" sends (12, 5). A non-numeric id
                // throws inside the flatMap and so ends in fail.
                replyTo != null -> api.replyComment(
                    articleSlug, token,
                    ReplyCommentRequest(replyTo.id.toLong(), (replyTo.rootId ?: replyTo.id).toLong(), text)
                )
                else -> api.postComment(articleSlug, token, NewCommentRequest(text))
            }.compose(ErrorMapper.mapSingleNetworkError()).map { it.decode(GlamourArticleComment.serializer()) }
        }.subscribeBy(onError = ::fail, onSuccess = {
            query = null
            this.replyTo = null
            this.edited = null
            isEditing = false
            refreshes.onNext(Unit)
            errorsSubject.onNext(Resource.Success(it.id))
        }).addTo(disposables)
    }

    fun report(item: CommentItem.Comment) {
        // Reporting needs only a sign-in, not the comment opt-in. Without a sign-in,
        // reactionNotAllowed fires and nothing is sent.
        if (!isSignedIn) return reactionNotAllowedSubject.onNext(Unit)
        withToken { token ->
            api.reportComment(articleSlug, item.id, token).compose(ErrorMapper.mapCompletableNetworkError()).toSingleDefault(Unit)
        }.subscribeBy(onError = ::fail, onSuccess = { reportState.value = ReportState(item.id, true) })
            .addTo(disposables)
    }

    fun react(item: CommentItem.Comment, anchor: View) {
        // Only announces the click. The network call waits for applyReactionOffset.
        if (!isSignedIn) return reactionNotAllowedSubject.onNext(Unit)
        reactionClicksSubject.onNext(Triple(item, anchor, item.reaction))
    }

    /** Picking the reaction the user already gave takes it back; any other replaces it. */
    fun applyReactionOffset(item: CommentItem.Comment, reaction: ReactionType, current: ReactionType?) {
        // If the current reaction is repeated, null is sent to remove it. Otherwise the enum name
        // is sent lower-cased with Locale.ROOT, so the device language cannot change it.
        val next = if (reaction == current) null else reaction
        withToken { token ->
            api.putCommentReaction(articleSlug, item.id, token, GlamourArticleReactions(next?.name?.toLowerCase(Locale.ROOT)))
                .compose(ErrorMapper.mapCompletableNetworkError()).toSingleDefault(Unit)
        }.subscribeBy(onError = ::fail, onSuccess = { refreshes.onNext(Unit) }).addTo(disposables)
    }

    /** Drops the last edit-field state, so a recreated view does not open the field or a dialog again. */
    fun reset() {
        // Setting null makes observers skip the state.
        commentState.value = null
    }

    /**
     * The message may be null, and the throwable is passed along for the view.
     */
    private fun fail(error: Throwable) = errorsSubject.onNext(Resource.Failure(error.message, error))

    /**
     * Fetches a fresh id token for each call and builds the auth header from it. A token failure
     * also reaches onError, and results arrive on the main thread so handlers can set LiveData
     * values directly.
     */
    private fun <T> withToken(call: (String) -> Single<T>): Single<T> =
        authRepository.idToken.flatMap { call(FirebaseTokenHelper.buildAuthHeader(it.idToken)) }
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * A failed load is reported and keeps the rows shown. Errors become a value before the chain
     * ends, so a load cut off by the view stopping never reaches the app's undeliverable-error
     * handler.
     */
    private fun loadComments(): Single<List<CommentItem>> {
        // isSignedIn is read when the load starts. A failed reactions request yields an empty map,
        // so the comments still show, only without the user's reactions.
        val reactions: Single<Map<String, String?>> = if (isSignedIn) {
            withToken { token ->
                api.getCommentReactions(articleSlug, token).map { source ->
                    source.decode(GlamourUserArticleReactions.serializer()).commentsReactions.associate { it.commentId to it.reaction }
                }
            }.onErrorReturnItem(emptyMap())
        } else {
            Single.just(emptyMap())
        }
        // The comments are fetched first, and reactions are requested only after they decode.
        // doOnError follows observeOn, so fail and the fallback read of commentsSubject run on the
        // main thread.
        return api.getComments(articleSlug)
            .map { it.decode(ListSerializer(GlamourArticleComment.serializer())) }
            .flatMap { comments -> reactions.map { toItems(comments, it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(::fail)
            .onErrorReturn { commentsSubject.value.orEmpty() }
    }

    /** Each comment followed by its answers. */
    private fun toItems(comments: List<GlamourArticleComment>, reactions: Map<String, String?>): List<CommentItem> =
        comments.map { comment ->
            listOf(comment.toItem(null, reactions)) + comment.answers.orEmpty().map { answer -> answer.toItem(comment.id, reactions) }
        }.flatten()

    /**
     * The reaction matches an enum name ignoring case, and a missing or unknown value gives null.
     * A comment counts as own only when author_id is non-null and equals the signed-in auth id.
     */
    private fun GlamourArticleComment.toItem(rootId: String?, reactions: Map<String, String?>): CommentItem.Comment = CommentItem.Comment(
        id, rootId, author_name.orEmpty(), text, reactionCount,
        ReactionType.values().firstOrNull { it.name.equals(reactions[id], ignoreCase = true) },
        author_id != null && author_id == user?.userAuth?.id
    )

    /**
     * Parses the response body with the shared Json configuration.
     */
    private fun <T> BufferedSource.decode(deserializer: KSerializer<T>) =
        JsonParserFactory.createParser(deserializer, JsonHolder.json).apply(this)

    /**
     * Cancels the account subscription and any request still running.
     */
    override fun onCleared() {
        disposables.clear()
    }
}
