/*
 * Loads the FAQ document for the context's default language from the user repository and exposes
 * parts of it as LiveData. Each of the three loaders makes its own fetch and keeps a different
 * part: the sections list, the general-conditions entry or the privacy-policy entry. It also
 * receives question taps and turns a section index and a question index into the selected question
 * and answer. Each subscription is added to disposables, and fetch errors are only logged, which
 * leaves the LiveData unchanged.
 */
package faq.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.LocaleUtils;
import app.account.UserRepository;

import base.BaseViewModel;

import faq.list.FaqClickableItem;

import logging.AppLogger;

import tv.cybedex.tucano.common.restservice.pojo.user.faq.Result;

import ui.faq.FaqAnswerData;

/**
 * The help pages: the FAQ sections and their answers, the terms page and the privacy page, all
 * from the account's FAQ document.
 */
public class FaqViewModel extends BaseViewModel implements FaqClickableItem.OnQuestionClickListener {

    public UserRepository repository;

    public final MutableLiveData<ArrayList<Result.FAQSectionResult>> sections = new MutableLiveData<>();
    public final MutableLiveData<FaqAnswerData> selectedAnswer = new MutableLiveData<>();
    public final MutableLiveData<Result.FAQSectionResult> answer = new MutableLiveData<>();
    public final MutableLiveData<Result.FAQSectionResult> faqResult = new MutableLiveData<>();

    public FaqViewModel(UserRepository repository) {
        this.repository = repository;
    }

    public LiveData<ArrayList<Result.FAQSectionResult>> getSections() {
        return sections;
    }

    public LiveData<FaqAnswerData> getSelectedAnswer() {
        return selectedAnswer;
    }

    public LiveData<Result.FAQSectionResult> getAnswer() {
        return answer;
    }

    public LiveData<Result.FAQSectionResult> getFaqResult() {
        return faqResult;
    }

    public void loadSections() {
        // setValue must run on the main thread, so the repository's result has to arrive there; no
        // scheduler is chosen here.
        disposables.add(repository.fetchFaq(LocaleUtils.getDefaultLanguage(getContext())).subscribe(
                result -> sections.setValue(((Result) result).getFAQ()),
                error -> AppLogger.logError((Throwable) error)));
    }

    /** The terms page. */
    public void loadAnswer() {
        // Fetches the whole document again and keeps only its general-conditions entry.
        disposables.add(repository.fetchFaq(LocaleUtils.getDefaultLanguage(getContext())).subscribe(
                result -> answer.setValue(((Result) result).getGeneralCondition()),
                error -> AppLogger.logError((Throwable) error)));
    }

    /** The privacy page. */
    public void loadFaq() {
        // A separate fetch again, keeping only the privacy-policy entry; nothing is shared with
        // the other loaders.
        disposables.add(repository.fetchFaq(LocaleUtils.getDefaultLanguage(getContext())).subscribe(
                result -> faqResult.setValue(((Result) result).getPrivacyPolicy()),
                error -> AppLogger.logError((Throwable) error)));
    }

    @Override
    public void onQuestionClick(int posSection, int posQuestion) {
        // Until loadSections has delivered, sections is null and a tap is ignored.
        ArrayList<Result.FAQSectionResult> list = sections.getValue();
        // An out-of-range index is ignored instead of throwing; for example, posSection 3 with
        // three sections returns here.
        if (list == null || posSection >= list.size()) {
            return;
        }
        ArrayList<Result.FAQSectionResult> questions = list.get(posSection).getChildren();
        // A section with no children, or a question index past its end, also ends without
        // publishing.
        if (questions == null || posQuestion >= questions.size()) {
            return;
        }
        Result.FAQSectionResult question = questions.get(posQuestion);
        // Publishes the question text and its answer together, so one observer receives both.
        selectedAnswer.setValue(new FaqAnswerData(question.getQuestion(), question.getAnswer()));
    }
}
