/* Stand-in for the BadgeView library's Badge interface (q.rorbin:badgeview, not served by any registry). */
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int badgeNum);
}
