/*
 * Reply whose result holds a list of comments typed as GoodsInfoBean's CommentBean, so a comment
 * list and the comments inside goods info share one class and one set of getters.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class GoodsCommentListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<GoodsInfoBean.ResultBean.CommentBean> comment;

        public List<GoodsInfoBean.ResultBean.CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<GoodsInfoBean.ResultBean.CommentBean> comment) {
            this.comment = comment;
        }
    }
}
