/*
 * Abstract base for question views: it holds the current question, its 1-based position and the
 * total, and fills the shared header. A subclass's invalidateData builds its own answer controls
 * and then calls this class's invalidateData. That call sets up the collect toggle and the
 * "n/total" counter and renders a type badge, the stem and the score. When the host is
 * QuestionActivity, it passes the saved answer for this position to the subclass's restoreResult.
 * Static and protected helpers strip newlines and paragraph tags, parse stem HTML and turn stored
 * answer values into letters.
 */
package com.alvevex.exam.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.internal.LinkedTreeMap;
import com.alvevex.exam.R;
import com.alvevex.exam.bean.AnswerBean;
import com.alvevex.exam.bean.QuestionBean;
import com.alvevex.exam.ui.activity.exam.QuestionActivity;
import com.alvevex.exam.util.html.EduImageGetterHandler;
import com.alvevex.exam.util.html.EduTagHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

public abstract class QuestionWidget extends RelativeLayout {
    /**
     * Maps an option index to its label, so 0 gives "A." and 11 gives "L.".
     */
    public static final String[] CHOICE_ANSWER = {"A.", "B.", "C.", "D.", "E.", "F.", "G.", "H.", "I.", "J.", "K.", "L."};

    protected Context mContext;

    /**
     * Only when this is set does tapping the collect button toggle anything.
     */
    private OnCollectCallback onCollectCallback;

    public interface OnCollectCallback {
        void onCollect(QuestionBean questionBean, int index);
    }

    protected TextView tvStem;

    protected TextView tvCollect;
    protected TextView tvNumber;

    protected int mIndex;
    protected QuestionBean mQuestion;
    protected int mTotalNum;

    /**
     * Matches a double-bracketed run with no brackets inside, such as "[[x]]"; DOTALL lets the run
     * span line breaks.
     */
    protected Pattern stemPattern = Pattern.compile("(\\[\\[[^\\[\\]]+]])", Pattern.DOTALL);

    public QuestionWidget(Context context) {
        super(context);
        mContext = context;
        // initView runs inside the constructor, before subclass field initializers, so
        // implementations must not depend on fields declared in the subclass.
        initView(null);
    }

    private ArrayList<String> arrayList = new ArrayList<>();

    public QuestionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);
    }

    protected abstract void initView(AttributeSet attrs);

    /**
     * Only stores the values; a subclass decides when to build views, and index is expected to be
     * 1-based.
     */
    public void setData(QuestionBean question, int index, int totalNum) {
        this.mIndex = index;
        this.mQuestion = question;
        this.mTotalNum = totalNum;
    }

    protected abstract void restoreResult(List<String> answer);

    public void setOnCollectCallback(OnCollectCallback onCollectCallback) {
        this.onCollectCallback = onCollectCallback;
    }

    protected void invalidateData() {
        tvCollect = findViewById(R.id.tv_collect);
        tvNumber = findViewById(R.id.tv_number);
        tvStem = findViewById(R.id.question_stem);

        showQuestionTopTitle();

        // Types 0 to 3 get a tag text; any other type gives "", so no badge is drawn.
        String typeStr = getTypeStr(mQuestion.getType());
        String score = "(" + mQuestion.getExamScores() + "分)";
        String allStr = typeStr + mQuestion.getQuestionStem() + score;
        SpannableString spannableString = new SpannableString(allStr);
        // allStr begins with typeStr, so indexOf returns 0 and the badge span covers exactly the
        // type text at the front.
        spannableString.setSpan(new QuestionTagView(typeStr, getContext()), allStr.indexOf(typeStr), allStr.indexOf(typeStr) + typeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvStem.setText(spannableString);

        if (getContext() instanceof QuestionActivity) {
            ArrayList<AnswerBean> answerList = ((QuestionActivity) getContext()).answerList;
            // The activity's answer list is 0-based, so question 1 reads entry 0.
            setAnswer(mIndex - 1, answerList);
        }
    }

    private void showQuestionTopTitle() {
        // isLabel 1 means collected and picks the highlighted icon and colour; any other value
        // shows the plain ones.
        tvCollect.setCompoundDrawablesWithIntrinsicBounds(mQuestion.getIsLabel() == 1 ? R.mipmap.collection_b : R.mipmap.collection_a, 0, 0, 0);
        tvCollect.setTextColor(Color.parseColor(mQuestion.getIsLabel() == 1 ? "#FF6F52" : "#999999"));
        tvCollect.setOnClickListener(view -> {
            if (onCollectCallback != null) {
                // Flips 0 to 1 and any other value to 0, then redraws and reports the question
                // with its 0-based index.
                mQuestion.setIsLabel(mQuestion.getIsLabel() == 0 ? 1 : 0);
                tvCollect.setCompoundDrawablesWithIntrinsicBounds(mQuestion.getIsLabel() == 1 ? R.mipmap.collection_b : R.mipmap.collection_a, 0, 0, 0);
                tvCollect.setTextColor(Color.parseColor(mQuestion.getIsLabel() == 1 ? "#FF6F52" : "#999999"));
                onCollectCallback.onCollect(mQuestion, mIndex - 1);
            }

        });

        tvNumber.setText(mIndex + "/" + mTotalNum);
    }

    private int getNumberLength(int mTotalNum) {

        int allLength = 1;
        int tempLength = mTotalNum;

        while (tempLength >= 10) {
            tempLength = tempLength / 10;
            allLength++;
        }
        return allLength;
    }

    private void setAnswer(int index, ArrayList<AnswerBean> answerList) {

        // Returns without restoring when there is no list, or when this position has no entry yet,
        // for example position 5 in a list of 3.
        if (null == answerList || answerList.size() == 0 || index > answerList.size() - 1) {
            return;
        } else {
            AnswerBean answerBean = answerList.get(index);
            if (null != answerBean && answerBean.data != null) {
                restoreResult(answerBean.data);
            }
        }

    }

    protected Spanned getMaterialQuestionStem(String str) {
        String stem = removeHtml_P(removeHtml(str));
        // Image loading is tied to tvStem, so call this only after invalidateData has assigned it.
        return Html.fromHtml(stem, new EduImageGetterHandler(mContext, tvStem), new EduTagHandler());
    }


    protected Spanned getQuestionStem(String str) {

        // Prefixes the stem with its 1-based number and "、", so question 3 becomes "3、" followed
        // by the cleaned stem.
        String stem = String.format("%d、%s", mIndex, removeHtml_P(removeHtml(str)));
        return Html.fromHtml(stem, new EduImageGetterHandler(mContext, tvStem), new EduTagHandler());
    }


    protected void enable(ViewGroup viewGroup, boolean enable) {
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            viewGroup.getChildAt(i).setEnabled(enable);
        }
    }


    protected String listToStr(ArrayList<String> list) {

        StringBuilder sb = new StringBuilder();
        // Sorts the caller's list in place by numeric value, so ["2","0"] becomes ["0","2"] and,
        // for type 0, yields "A.、C.".
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int i1 = EduTagHandler.parseInt(o1);
                int i2 = EduTagHandler.parseInt(o2);
                return i1 - i2;
            }
        });
        for (String aList : list) {
            if (TextUtils.isEmpty(aList)) {
                continue;
            }
            sb.append(getAnswerByType(mQuestion.getType(), aList));

            sb.append("、");
        }

        int len = sb.length();
        if (len > 0) {
            // Removes the single trailing "、" left by the loop; an empty result stays empty.
            sb.delete(len - 1, len);
        }
        return sb.toString();
    }


    protected String getAnswerByType(int type, String content) {

        // Types 0 and 1 become option letters, type 2 a true/false letter, types 3 and 4 stay as
        // given, and anything else gives "".
        switch (type) {
            case 0:
            case 1:
                return parseAnswer(content);
            case 2:
                return parseDetermineAnswer(content);
            case 3:
            case 4:
                return content;
        }
        return "";
    }

    private String parseDetermineAnswer(String content) {
        // "0" gives "B" and any other number gives "A"; text that is not a number makes
        // Integer.parseInt throw NumberFormatException.
        if (Integer.parseInt(content) == 0) return "B";
        else
            return "A";
    }


    private String parseAnswer(String content) {
        int index = 0;
        try {
            // Text that cannot be parsed leaves index at 0, so it maps to "A.".
            index = Integer.parseInt(content);
        } catch (Exception e) {

        }

        return CHOICE_ANSWER[index];
    }


    protected ArrayList<String> coverResultAnswer(Object obj) {
        if (obj == null) {
            return new ArrayList<>();
        } else if (obj instanceof LinkedTreeMap) {
            // A JSON object that Gson has turned into a map is read as its values, in the order of
            // its sorted string keys; the sort is by text, so "10" comes before "2".
            LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) obj;

            ArrayList<String> answers = new ArrayList<>();

            ArrayList<String> keys = new ArrayList<>(map.keySet());

            Collections.sort(keys);

            for (String key : keys) {
                answers.add(map.get(key).toString());
            }


            return answers;
        } else if (obj instanceof ArrayList) {
            // An ArrayList is returned as the same instance, not copied, so later changes reach
            // the caller's object.
            return (ArrayList<String>) obj;
        } else {
            return new ArrayList<>();
        }
    }

    private ArrayList<String> createAnswer() {
        arrayList.clear();
        return arrayList;
    }

    public static CharSequence setHtmlContent(Spanned spanned) {
        if (spanned == null) return "";

        // Only a result longer than two characters loses a final "\n\n"; a result of exactly
        // "\n\n" comes back unchanged.
        if (spanned.length() > 2 &&
                spanned.subSequence(spanned.length() - 2, spanned.length()).toString().equals("\n\n")) {

            return spanned.subSequence(0, spanned.length() - 2);

        }
        return spanned;
    }

    /**
     * It strips leading and then trailing newlines, one per recursive call, so "\nabc\n" becomes
     * "abc"; null becomes "".
     */
    public static String removeHtml(String content) {
        if (content == null) return "";
        if (content.length() > 0) {
            if (content.contains("\n")) {
                if (content.substring(0, 1).equals("\n")) {
                    return removeHtml(content.substring(1));
                } else if (content.substring(content.length() - 1, content.length()).equals("\n")) {
                    return removeHtml(content.substring(0, content.length() - 1));
                }
            }
        }

        return content;

    }


    public static String removeHtml_P(String content) {

        // Only exact lowercase <p> and </p> are removed; paragraph tags that carry attributes are
        // left in place.
        return content.replace("<p>", "").replace("</p>", "");
    }

    private String getTypeStr(int type) {
        switch (type) {
            case 0:
                return "单选题";
            case 1:
                return "多选题";
            case 2:
                return "判断题";
            case 3:
                return "简答题";
        }
        return "";
    }
}
